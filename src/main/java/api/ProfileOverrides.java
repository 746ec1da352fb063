/*
 * Immutable pair of video and audio codec exclusion sets, both null-checked at construction. It
 * provides value equality over both sets, a combined hash and a readable form.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;

public final class ProfileOverrides {
    public final Set excludedAudioCodecs;
    public final Set excludedVideoCodecs;

    public ProfileOverrides(Set set, Set set2) {
        // Both sets are required, so hashCode can call them without null checks. Empty sets are
        // allowed.
        Intrinsics.checkNotNullParameter(set, "excludedVideoCodecs");
        Intrinsics.checkNotNullParameter(set2, "excludedAudioCodecs");
        this.excludedVideoCodecs = set;
        this.excludedAudioCodecs = set2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileOverrides)) {
            return false;
        }
        ProfileOverrides profileOverrides = (ProfileOverrides) obj;
        return Intrinsics.areEqual(this.excludedVideoCodecs, profileOverrides.excludedVideoCodecs) && Intrinsics.areEqual(this.excludedAudioCodecs, profileOverrides.excludedAudioCodecs);
    }

    public final int hashCode() {
        // Set.hashCode sums element hashes, so the order of elements inside a set does not change
        // the result. The video set is weighted by 31.
        return this.excludedAudioCodecs.hashCode() + (this.excludedVideoCodecs.hashCode() * 31);
    }

    public final String toString() {
        return "ProfileOverrides(excludedVideoCodecs=" + this.excludedVideoCodecs + ", excludedAudioCodecs=" + this.excludedAudioCodecs + ')';
    }
}
