/*
 * Holds metadata for one image: an availability flag, an optional blurhash string, an optional
 * aspect ratio and an optional version. Every field is optional on decode, so the bitmask
 * constructor substitutes false or null for whatever was absent. Equality, hashing and the text
 * form cover all four fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class ImageInfo {
    public static final ImageInfoCompanion Companion = new ImageInfoCompanion();
    public final Double aspectRatio;
    public final boolean available;
    public final String blurhash;
    public final String version;

    /**
     * Bits 1, 2, 4 and 8 of seenFields mark available, blurhash, aspectRatio and version; for
     * example seenFields 5 keeps available and aspectRatio from the arguments and sets blurhash
     * and version to null, whatever was passed for them.
     */
    public ImageInfo(int seenFields, boolean available, String blurhash, Double aspectRatio, String version) {
        if ((seenFields & 1) == 0) {
            this.available = false;
        } else {
            this.available = available;
        }
        if ((seenFields & 2) == 0) {
            this.blurhash = null;
        } else {
            this.blurhash = blurhash;
        }
        if ((seenFields & 4) == 0) {
            this.aspectRatio = null;
        } else {
            this.aspectRatio = aspectRatio;
        }
        if ((seenFields & 8) == 0) {
            this.version = null;
        } else {
            this.version = version;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageInfo)) {
            return false;
        }
        ImageInfo imageInfo = (ImageInfo) obj;
        return this.available == imageInfo.available && Intrinsics.areEqual(this.blurhash, imageInfo.blurhash) && Intrinsics.areEqual(this.aspectRatio, imageInfo.aspectRatio) && Intrinsics.areEqual(this.version, imageInfo.version);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain in field order with each null field adding 0; an all-default
        // instance hashes to Boolean.hashCode(false) * 31^3 = 1237 * 29791 = 36851467.
        int hash = Boolean.hashCode(this.available) * 31;
        String blurhash = this.blurhash;
        int versionHash = 0;
        int partial = (hash + (blurhash == null ? 0 : blurhash.hashCode())) * 31;
        Double aspectRatio = this.aspectRatio;
        partial = (partial + (aspectRatio == null ? 0 : aspectRatio.hashCode())) * 31;
        String version = this.version;
        if (version != null) {
            versionHash = version.hashCode();
        }
        return partial + versionHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImageInfo(available=").append(this.available).append(", blurhash=").append(this.blurhash).append(", aspectRatio=").append(this.aspectRatio).append(", version=").append(this.version).append(")");
        return sb.toString();
    }
}
