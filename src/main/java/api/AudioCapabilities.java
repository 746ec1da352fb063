/*
 * Holds a required list of passthrough codecs and an optional maximum channel count as an
 * immutable value with field-wise equality, hashing and text form.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AudioCapabilities {
    public final Integer maxChannels;
    public final List passthroughCodecs;

    /**
     * A null passthroughCodecs fails at once with a null-parameter exception; the list is stored
     * by reference, so later changes to it show through here.
     */
    public AudioCapabilities(List passthroughCodecs, Integer maxChannels) {
        Intrinsics.checkNotNullParameter(passthroughCodecs, "passthroughCodecs");
        this.passthroughCodecs = passthroughCodecs;
        this.maxChannels = maxChannels;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities) obj;
        return Intrinsics.areEqual(this.passthroughCodecs, audioCapabilities.passthroughCodecs) && Intrinsics.areEqual(this.maxChannels, audioCapabilities.maxChannels);
    }

    @Override
    public int hashCode() {
        // The list hash times 31, plus the channel count's hash or 0 when null; an empty list
        // (hash 1) with maxChannels 2 gives 31 + 2 = 33.
        int hash = this.passthroughCodecs.hashCode() * 31;
        Integer maxChannels = this.maxChannels;
        return hash + (maxChannels == null ? 0 : maxChannels.hashCode());
    }

    @Override
    public String toString() {
        return "AudioCapabilities(passthroughCodecs=" + this.passthroughCodecs + ", maxChannels=" + this.maxChannels + ")";
    }
}
