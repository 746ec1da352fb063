/*
 * Immutable value holding three longs (deviceId, outputProfileId, quirksVersion), with value
 * equality and hashing over all of them. Its only constructor takes a presence mask and refuses
 * input that lacks any of the three fields.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ClientDeviceState {
    public final long deviceId;
    public final long outputProfileId;
    public final long quirksVersion;

    // Deserialization constructor: seenMask has one bit per field that was present in the input.
    public ClientDeviceState(int seenMask, long deviceId, long outputProfileId, long quirksVersion) {
        // Mask 7 covers bits 0 to 2, so all three fields are required. For example, seenMask 5
        // (outputProfileId absent) gives 5 & 7 = 5, not 7, and fails.
        if (7 != (seenMask & 7)) {
            // The library call throws a missing-field exception naming the absent fields. The
            // throw null after it is never reached, but it tells Java that control ends here, so
            // the final fields need no assignment on this path.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, ClientDeviceStateSerializer.instance.getDescriptor());
            throw null;
        }
        this.deviceId = deviceId;
        this.outputProfileId = outputProfileId;
        this.quirksVersion = quirksVersion;
    }

    public static final ClientDeviceStateCompanion Companion = new ClientDeviceStateCompanion();

    @Override
    public String toString() {
        return "ClientDeviceState(deviceId=" + deviceId + ", outputProfileId=" + outputProfileId + ", quirksVersion=" + quirksVersion + ')';
    }

    @Override
    public int hashCode() {
        // Folds the three long hashes in field order with factor 31, so instances that are equal
        // by equals also hash alike.
        int result = Long.hashCode(deviceId);
        result = (31 * result) + Long.hashCode(outputProfileId);
        result = (31 * result) + Long.hashCode(quirksVersion);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientDeviceState)) {
            return false;
        }
        ClientDeviceState that = (ClientDeviceState) other;
        if (this.deviceId != that.deviceId) {
            return false;
        }
        if (this.outputProfileId != that.outputProfileId) {
            return false;
        }
        if (this.quirksVersion != that.quirksVersion) {
            return false;
        }
        return true;
    }
}
