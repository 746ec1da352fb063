/*
 * Immutable holder of four optional ImageInfo slots (poster, backdrop, logo and thumb), with
 * field-wise equality, hashing and text form. The no-argument constructor leaves all four null.
 * The mask constructor keeps each value only when its presence bit is set and nulls it otherwise,
 * so no element is required.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
/** Per-item images; any of the four may be absent. */
public final class Images {
    public Images() {
        this.poster = null;
        this.backdrop = null;
        this.logo = null;
        this.thumb = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Images)) {
            return false;
        }
        Images images = (Images) obj;
        // Intrinsics.areEqual lets two null slots compare equal.
        if (!Intrinsics.areEqual(this.poster, images.poster)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backdrop, images.backdrop)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, images.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumb, images.thumb)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ImageInfo imageInfo = this.poster;
        // Null slots count as 0, and the fold is ((poster*31 + backdrop)*31 + logo)*31 + thumb. As
        // a result, an all-null Images hashes to 0.
        int hashCode = (imageInfo == null ? 0 : imageInfo.hashCode()) * 31;
        ImageInfo imageInfo2 = this.backdrop;
        int hashCode2 = (hashCode + (imageInfo2 == null ? 0 : imageInfo2.hashCode())) * 31;
        ImageInfo imageInfo3 = this.logo;
        int hashCode3 = (hashCode2 + (imageInfo3 == null ? 0 : imageInfo3.hashCode())) * 31;
        ImageInfo imageInfo4 = this.thumb;
        return hashCode3 + (imageInfo4 != null ? imageInfo4.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Absent slots print as null.
        return "Images(poster=" + this.poster + ", backdrop=" + this.backdrop + ", logo=" + this.logo + ", thumb=" + this.thumb + ")";
    }

    // Deserialization constructor: bit n of serial$$seen marks element n as present.
    public Images(int serial$$seen, ImageInfo poster, ImageInfo backdrop, ImageInfo logo, ImageInfo thumb) {
        // Bits 1, 2, 4 and 8 select poster, backdrop, logo and thumb. For example, serial$$seen =
        // 5 keeps poster and logo and nulls backdrop and thumb, even if arguments were passed for
        // them.
        if ((serial$$seen & 1) == 0) {
            this.poster = null;
        } else {
            this.poster = poster;
        }
        if ((serial$$seen & 2) == 0) {
            this.backdrop = null;
        } else {
            this.backdrop = backdrop;
        }
        if ((serial$$seen & 4) == 0) {
            this.logo = null;
        } else {
            this.logo = logo;
        }
        if ((serial$$seen & 8) == 0) {
            this.thumb = null;
        } else {
            this.thumb = thumb;
        }
    }

    public final ImageInfo poster;
    public final ImageInfo backdrop;
    public final ImageInfo logo;
    public final ImageInfo thumb;
    public static final ImagesCompanion Companion = new ImagesCompanion();
}
