/*
 * Immutable pairing of a VideoCodecCap with the maximum width and height it supports, compared and
 * hashed by all three properties.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

public final class VideoDecoderSupport {
    public final VideoCodecCap cap;
    public final int maxWidth;
    public final int maxHeight;

    public VideoDecoderSupport(VideoCodecCap cap, int maxWidth, int maxHeight) {
        this.cap = cap;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof VideoDecoderSupport)) return false;
        VideoDecoderSupport that = (VideoDecoderSupport) obj;
        // Whether two caps are equal is decided by VideoCodecCap's own equals.
        if (!Intrinsics.areEqual(this.cap, that.cap)) return false;
        if (this.maxWidth != that.maxWidth) return false;
        return this.maxHeight == that.maxHeight;
    }

    @Override
    public final int hashCode() {
        // cap.hashCode() is called directly, so hashing needs a non-null cap. The cap hash is
        // multiplied by 31 before maxWidth is folded in, and maxHeight is added last.
        return Integer.hashCode(this.maxHeight) + DataStringUtils.combineIntHash(
                this.maxWidth, this.cap.hashCode() * 31, 31
        );
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("VideoDecoderSupport(cap=");
        builder.append(this.cap);
        builder.append(", maxWidth=");
        builder.append(this.maxWidth);
        builder.append(", maxHeight=");
        return StringBuilderHelper.finishWithInt(builder, this.maxHeight, ')');
    }
}
