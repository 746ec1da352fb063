/*
 * Value object for a poster image attached to one item, identified by item type and id; equals,
 * hashCode and toString treat the fixed kind, Poster shape and 342 width as constants, so only
 * info, itemType and itemId distinguish instances.
 */
package app.home;

import api.ImageInfo;

import app.catalog.ImageShape;
import app.dispatch.StringBuilderHelper;

/** A poster image of a home item; kind, shape and width are fixed. */
public final class HomeImage {

    public final ImageInfo info;

    public final String itemType;

    public final long itemId;

    public HomeImage(ImageInfo imageInfo, String str, long j) {
        this.info = imageInfo;
        this.itemType = str;
        this.itemId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HomeImage) {
            HomeImage homeImage = (HomeImage) obj;
            // info and itemType are dereferenced here and in hashCode, so both must be non-null.
            if (this.info.equals(homeImage.info) && this.itemType.equals(homeImage.itemType) && this.itemId == homeImage.itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = StringBuilderHelper.addStringHash(this.info.hashCode() * 31, 31, this.itemType);
        // After the three fields, constant terms for kind, shape and width are folded in with the
        // same multiplier, so they shift every hash alike and never disagree with equals.
        int withKind = ((Long.hashCode(this.itemId) + hash) * 31 - 982450867) * 31;
        int withShape = (ImageShape.Poster.hashCode() + withKind) * 31;
        return Integer.hashCode(342) + withShape;
    }

    @Override
    public final String toString() {
        ImageInfo imageInfo = this.info;
        String str = this.itemType;
        long j = this.itemId;
        StringBuilder sb = new StringBuilder("HomeImage(info=");
        sb.append(imageInfo);
        sb.append(", itemType=");
        sb.append(str);
        sb.append(", itemId=");
        sb.append(j);
        sb.append(", kind=poster, shape=");
        sb.append(ImageShape.Poster);
        sb.append(", width=342)");
        return sb.toString();
    }
}
