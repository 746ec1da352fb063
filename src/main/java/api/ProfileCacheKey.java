/*
 * Immutable composite key made from a fallback level, device capabilities, profile overrides and a
 * quirk, with equality and hash over all four. Instances therefore work as hash-map keys: two keys
 * built from equal parts match.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileCacheKey {
    public final int fallbackLevel;
    public final DeviceCapabilities2 capabilities;
    public final ProfileOverrides overrides;
    public final CapabilityOverride quirk;

    /**
     * capabilities and quirk are checked for null at construction, but overrides is stored without
     * a check.
     */
    public ProfileCacheKey(int fallbackLevel, DeviceCapabilities2 deviceCapabilities, ProfileOverrides profileOverrides, CapabilityOverride capabilityOverride) {
        Intrinsics.checkNotNullParameter(deviceCapabilities, "capabilities");
        Intrinsics.checkNotNullParameter(capabilityOverride, "quirk");
        this.fallbackLevel = fallbackLevel;
        this.capabilities = deviceCapabilities;
        this.overrides = profileOverrides;
        this.quirk = capabilityOverride;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileCacheKey)) {
            return false;
        }
        ProfileCacheKey profileCacheKey = (ProfileCacheKey) obj;
        if (this.fallbackLevel != profileCacheKey.fallbackLevel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.capabilities, profileCacheKey.capabilities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overrides, profileCacheKey.overrides)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quirk, profileCacheKey.quirk)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Evaluates to ((fallbackLevel·31 + capabilities)·31 + overrides)·31 + quirk, folding the
        // fields in declaration order.
        return this.quirk.hashCode() + ((this.overrides.hashCode() + ((this.capabilities.hashCode() + (Integer.hashCode(this.fallbackLevel) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ProfileCacheKey(fallbackLevel=" + this.fallbackLevel + ", capabilities=" + this.capabilities + ", overrides=" + this.overrides + ", quirk=" + this.quirk + ")";
    }
}
