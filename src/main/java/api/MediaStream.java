/*
 * Immutable description of one media stream: index, kind and codec, plus optional codec, video,
 * audio, language and flag details. The mask constructor requires the first three fields, fills
 * each unseen optional field with null, and fills the three unseen booleans with false. toString,
 * hashCode and equals cover all sixteen fields in declaration order.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MediaStream {
    public final int index;
    public final String kind;
    public final String codec;
    public final String profile;
    public final Integer bitDepth;
    public final Integer width;
    public final Integer height;
    public final Double frameRate;
    public final Integer channels;
    public final String channelLayout;
    public final String language;
    public final String title;
    public final boolean isDefault;
    public final boolean isForced;
    public final boolean isExternal;
    public final String hdrFormat;

    // Deserialization constructor: seenMask has one bit per field that was present in the input.
    public MediaStream(int seenMask, int index, String kind, String codec, String profile, Integer bitDepth, Integer width, Integer height, Double frameRate, Integer channels, String channelLayout, String language, String title, boolean isDefault, boolean isForced, boolean isExternal, String hdrFormat) {
        // Mask 7 means bits 0 to 2 (index, kind, codec) must all be set. For example, a stream
        // lacking codec has no bit 2, so seenMask & 7 is at most 3 and construction fails.
        if (7 != (seenMask & 7)) {
            // Always throws; the throw null only stops control flow for the compiler.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, MediaStreamSerializer.instance.getDescriptor());
            throw null;
        }
        this.index = index;
        this.kind = kind;
        this.codec = codec;
        // Each optional field uses the bit matching its declaration position: profile is 0x8 (bit
        // 3), and so on up to hdrFormat at 0x8000 (bit 15).
        if ((seenMask & 8) == 0) {
            this.profile = null;
        } else {
            this.profile = profile;
        }
        if ((seenMask & 0x10) == 0) {
            this.bitDepth = null;
        } else {
            this.bitDepth = bitDepth;
        }
        if ((seenMask & 0x20) == 0) {
            this.width = null;
        } else {
            this.width = width;
        }
        if ((seenMask & 0x40) == 0) {
            this.height = null;
        } else {
            this.height = height;
        }
        if ((seenMask & 0x80) == 0) {
            this.frameRate = null;
        } else {
            this.frameRate = frameRate;
        }
        if ((seenMask & 0x100) == 0) {
            this.channels = null;
        } else {
            this.channels = channels;
        }
        if ((seenMask & 0x200) == 0) {
            this.channelLayout = null;
        } else {
            this.channelLayout = channelLayout;
        }
        if ((seenMask & 0x400) == 0) {
            this.language = null;
        } else {
            this.language = language;
        }
        if ((seenMask & 0x800) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        // Unseen booleans default to false because they are primitives. For example, seenMask
        // 0x1007 with isDefault true keeps true, while 0x0007 yields false even if true was
        // passed.
        if ((seenMask & 0x1000) == 0) {
            this.isDefault = false;
        } else {
            this.isDefault = isDefault;
        }
        if ((seenMask & 0x2000) == 0) {
            this.isForced = false;
        } else {
            this.isForced = isForced;
        }
        if ((seenMask & 0x4000) == 0) {
            this.isExternal = false;
        } else {
            this.isExternal = isExternal;
        }
        // Bit 15 is the highest used, so the whole mask fits in the low 16 bits of the int.
        if ((seenMask & 0x8000) == 0) {
            this.hdrFormat = null;
        } else {
            this.hdrFormat = hdrFormat;
        }
    }

    public static final MediaStreamCompanion Companion = new MediaStreamCompanion();

    @Override
    public String toString() {
        return "MediaStream(index=" + index + ", kind=" + kind + ", codec=" + codec + ", profile=" + profile + ", bitDepth=" + bitDepth + ", width=" + width + ", height=" + height + ", frameRate=" + frameRate + ", channels=" + channels + ", channelLayout=" + channelLayout + ", language=" + language + ", title=" + title + ", isDefault=" + isDefault + ", isForced=" + isForced + ", isExternal=" + isExternal + ", hdrFormat=" + hdrFormat + ')';
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with factor 31. kind and codec are hashed without
        // a null check, and each nullable field adds 0 when null.
        int result = Integer.hashCode(index);
        result = (31 * result) + kind.hashCode();
        result = (31 * result) + codec.hashCode();
        result = (31 * result) + (profile == null ? 0 : profile.hashCode());
        result = (31 * result) + (bitDepth == null ? 0 : bitDepth.hashCode());
        result = (31 * result) + (width == null ? 0 : width.hashCode());
        result = (31 * result) + (height == null ? 0 : height.hashCode());
        result = (31 * result) + (frameRate == null ? 0 : frameRate.hashCode());
        result = (31 * result) + (channels == null ? 0 : channels.hashCode());
        result = (31 * result) + (channelLayout == null ? 0 : channelLayout.hashCode());
        result = (31 * result) + (language == null ? 0 : language.hashCode());
        result = (31 * result) + (title == null ? 0 : title.hashCode());
        result = (31 * result) + Boolean.hashCode(isDefault);
        result = (31 * result) + Boolean.hashCode(isForced);
        result = (31 * result) + Boolean.hashCode(isExternal);
        result = (31 * result) + (hdrFormat == null ? 0 : hdrFormat.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaStream)) {
            return false;
        }
        MediaStream that = (MediaStream) other;
        // Fields are compared in declaration order, and the first one that differs returns false.
        if (this.index != that.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codec, that.codec)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profile, that.profile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitDepth, that.bitDepth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.width, that.width)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.height, that.height)) {
            return false;
        }
        // For a non-null frameRate this uses Double.equals, so NaN equals NaN, but 0.0 and -0.0
        // differ.
        if (!Intrinsics.areEqual(this.frameRate, that.frameRate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channels, that.channels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelLayout, that.channelLayout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, that.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (this.isDefault != that.isDefault) {
            return false;
        }
        if (this.isForced != that.isForced) {
            return false;
        }
        if (this.isExternal != that.isExternal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hdrFormat, that.hdrFormat)) {
            return false;
        }
        return true;
    }
}
