/*
 * Pairs a DeviceCapabilities2 value with the long cachedAtMs in two final fields. Equality
 * compares both fields, so two entries match only when their capabilities are equal and their
 * timestamps are identical.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
public final class CachedDeviceCapabilities {
    public final DeviceCapabilities2 capabilities;
    public final long cachedAtMs;

    public CachedDeviceCapabilities(DeviceCapabilities2 capabilities, long cachedAtMs) {
        this.capabilities = capabilities;
        this.cachedAtMs = cachedAtMs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedDeviceCapabilities)) {
            return false;
        }
        CachedDeviceCapabilities other = (CachedDeviceCapabilities) obj;
        return Intrinsics.areEqual(this.capabilities, other.capabilities) && this.cachedAtMs == other.cachedAtMs;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination over the same two fields that equals compares,
        // so equal entries always hash alike.
        return (this.capabilities.hashCode() * 31) + Long.hashCode(this.cachedAtMs);
    }

    public String toString() {
        return "CachedDeviceCapabilities(capabilities=" + this.capabilities + ", cachedAtMs=" + this.cachedAtMs + ')';
    }
}
