/*
 * Immutable description of one video decoder option: its name, its codec, whether it is
 * software-only, an optional maximum level, and its maximum bit depth, width and height. equals
 * compares all seven properties, and hashCode folds them in declaration order with the multiplier
 * 31 through shared helper methods. Both methods must be updated together when a property is
 * added.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

public final class VideoDecoderCandidate {
    public final String name;
    public final String codec;
    public final boolean softwareOnly;
    public final Integer maxLevel;
    public final int maxBitDepth;
    public final int maxWidth;
    public final int maxHeight;

    public VideoDecoderCandidate(String name, String codec, boolean softwareOnly, Integer maxLevel, int maxBitDepth, int maxWidth, int maxHeight) {
        this.name = name;
        this.codec = codec;
        this.softwareOnly = softwareOnly;
        this.maxLevel = maxLevel;
        this.maxBitDepth = maxBitDepth;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoDecoderCandidate)) return false;
        VideoDecoderCandidate that = (VideoDecoderCandidate) obj;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.codec, that.codec)) return false;
        // Primitive properties compare with ==, and the nullable ones through null-aware areEqual.
        if (this.softwareOnly != that.softwareOnly) return false;
        if (!Intrinsics.areEqual(this.maxLevel, that.maxLevel)) return false;
        if (this.maxBitDepth != that.maxBitDepth) return false;
        if (this.maxWidth != that.maxWidth) return false;
        return this.maxHeight == that.maxHeight;
    }

    @Override
    public final int hashCode() {
        // name.hashCode() is called directly, so hashing needs a non-null name. maxLevel is the
        // only property given an explicit null check, and a null maxLevel counts as 0.
        int result = DataStringUtils.combineBooleanHash(StringBuilderHelper.combineStringHash(this.name.hashCode() * 31, 31, this.codec), 31, this.softwareOnly);
        result = (result + (this.maxLevel == null ? 0 : this.maxLevel.hashCode())) * 31;
        result = DataStringUtils.combineIntHash(this.maxBitDepth, result, 31);
        result = DataStringUtils.combineIntHash(this.maxWidth, result, 31);
        // maxHeight is added last without a further multiply, which closes the fold.
        return Integer.hashCode(this.maxHeight) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoDecoderCandidate(name=");
        builder.append(this.name);
        builder.append(", codec=");
        builder.append(this.codec);
        builder.append(", softwareOnly=");
        builder.append(this.softwareOnly);
        builder.append(", maxLevel=");
        builder.append(this.maxLevel);
        builder.append(", maxBitDepth=");
        builder.append(this.maxBitDepth);
        builder.append(", maxWidth=");
        builder.append(this.maxWidth);
        builder.append(", maxHeight=");
        return StringBuilderHelper.finishWithInt(builder, this.maxHeight, ')');
    }
}
