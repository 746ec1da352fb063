/*
 * Immutable value of a codec name with an optional maximum level and bit depth. One constructor
 * takes the values directly and rejects a null codec. The other, driven by a presence mask,
 * requires only codec and sets unseen optional fields to null. equals and hashCode cover all three
 * fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class VideoCodecCap {
    public final String codec;
    public final Integer maxLevel;
    public final Integer maxBitDepth;

    public VideoCodecCap(String codec, Integer maxLevel, Integer maxBitDepth) {
        // Throws on a null codec up front; the mask constructor below makes no such check on the
        // value.
        Intrinsics.checkNotNullParameter(codec, "codec");
        this.codec = codec;
        this.maxLevel = maxLevel;
        this.maxBitDepth = maxBitDepth;
    }

    // Deserialization constructor: seenMask has one bit per field that was present in the input.
    public VideoCodecCap(int seenMask, String codec, Integer maxLevel, Integer maxBitDepth) {
        // Only bit 0 (codec) is required. For example, seenMask 6 (levels only) gives 6 & 1 = 0
        // and fails, while seenMask 1 passes with both optional fields null.
        if (1 != (seenMask & 1)) {
            // Always throws; the throw null only ends control flow so the final fields need no
            // assignment.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, VideoCodecCapSerializer.instance.getDescriptor());
            throw null;
        }
        this.codec = codec;
        if ((seenMask & 2) == 0) {
            this.maxLevel = null;
        } else {
            this.maxLevel = maxLevel;
        }
        if ((seenMask & 4) == 0) {
            this.maxBitDepth = null;
        } else {
            this.maxBitDepth = maxBitDepth;
        }
    }

    public static final VideoCodecCapCompanion Companion = new VideoCodecCapCompanion();

    @Override
    public String toString() {
        return "VideoCodecCap(codec=" + codec + ", maxLevel=" + maxLevel + ", maxBitDepth=" + maxBitDepth + ')';
    }

    @Override
    public int hashCode() {
        // Inline form of the usual 31-based fold over codec, maxLevel and maxBitDepth, with null
        // optional fields adding 0. codec is hashed without a null check.
        return (((31 * codec.hashCode()) + (maxLevel == null ? 0 : maxLevel.hashCode())) * 31) + (maxBitDepth == null ? 0 : maxBitDepth.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoCodecCap)) {
            return false;
        }
        VideoCodecCap that = (VideoCodecCap) other;
        // Compares codec first, then maxLevel and maxBitDepth, using null-safe equality so that
        // two nulls match.
        if (!Intrinsics.areEqual(this.codec, that.codec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxLevel, that.maxLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxBitDepth, that.maxBitDepth)) {
            return false;
        }
        return true;
    }
}
