/*
 * Holds one device record as an immutable value built from decoded input. The seen mask tells the
 * constructor which optional fields arrived, and absent ones get fixed defaults whatever argument
 * was passed. Equality and hashing cover all seven fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Device {
    public static final DeviceCompanion Companion = new DeviceCompanion();
    public final long id;
    public final String deviceName;
    public final String createdAt;
    public final String lastUsedAt;
    public final boolean current;
    public final String model;
    public final String appVersion;
    // seen is the bit mask of fields present in the decoded input; the first three are required
    public Device(int seen, long id, String deviceName, String createdAt, String lastUsedAt, boolean current, String model, String appVersion) {
        // Masks the low three bits. For seen=0x0B, 0x0B&7=3, not 7, so the call throws
        // MissingFieldException naming the missing field.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, DeviceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.deviceName = deviceName;
        this.createdAt = createdAt;
        // Each optional field keeps its argument only when its bit is set. For example, seen=0x17
        // keeps current but sets lastUsedAt, model and appVersion to null.
        this.lastUsedAt = (seen & 8) == 0 ? null : lastUsedAt;
        // An absent current becomes false rather than null, since it is a primitive.
        this.current = (seen & 0x10) == 0 ? false : current;
        this.model = (seen & 0x20) == 0 ? null : model;
        this.appVersion = (seen & 0x40) == 0 ? null : appVersion;
    }
    @Override public String toString() { return "Device(id=" + this.id + ", deviceName=" + this.deviceName + ", createdAt=" + this.createdAt + ", lastUsedAt=" + this.lastUsedAt + ", current=" + this.current + ", model=" + this.model + ", appVersion=" + this.appVersion + ')'; }
    @Override public int hashCode() {
        // Starts from Long.hashCode, which folds the upper and lower 32 bits of id together.
        int result = Long.hashCode(this.id);
        result = result * 31 + this.deviceName.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        // A null optional string adds 0 to the hash, so equal records holding nulls still hash
        // alike.
        result = result * 31 + (this.lastUsedAt == null ? 0 : this.lastUsedAt.hashCode());
        result = result * 31 + Boolean.hashCode(this.current);
        result = result * 31 + (this.model == null ? 0 : this.model.hashCode());
        result = result * 31 + (this.appVersion == null ? 0 : this.appVersion.hashCode());
        return result;
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Device)) return false;
        Device o = (Device) other;
        // id is a primitive long and is compared directly.
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.deviceName, o.deviceName)) return false;
        if (!Intrinsics.areEqual(this.createdAt, o.createdAt)) return false;
        if (!Intrinsics.areEqual(this.lastUsedAt, o.lastUsedAt)) return false;
        if (this.current != o.current) return false;
        if (!Intrinsics.areEqual(this.model, o.model)) return false;
        if (!Intrinsics.areEqual(this.appVersion, o.appVersion)) return false;
        return true;
    }
}
