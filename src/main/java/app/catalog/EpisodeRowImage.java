/*
 * Groups image info with an item type string, an item id and a kind string as an immutable value.
 * Equality and hashing cover all four fields.
 */
package app.catalog;

import api.ImageInfo;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeRowImage {
    public final ImageInfo info;
    public final String itemType;
    public final long itemId;
    public final String kind;

    /**
     * No argument is null-checked here, yet hashCode dereferences info and kind. Both must
     * therefore be non-null before the object is hashed or placed in a hashed collection.
     */
    public EpisodeRowImage(ImageInfo imageInfo, String str, long j, String str2) {
        this.info = imageInfo;
        this.itemType = str;
        this.itemId = j;
        this.kind = str2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeRowImage)) {
            return false;
        }
        EpisodeRowImage other = (EpisodeRowImage) o;
        if (!Intrinsics.areEqual(info, other.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(itemType, other.itemType)) {
            return false;
        }
        if (itemId != other.itemId) {
            return false;
        }
        if (!Intrinsics.areEqual(kind, other.kind)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines info, itemType, itemId and kind in that order with a multiplier of 31, matching
        // the fields equals compares.
        int c = DataStringUtils.hashLong(StringBuilderHelper.hashString(info.hashCode() * 31, 31, itemType), 31, this.itemId);
        return kind.hashCode() + c;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithString(new StringBuilder("EpisodeRowImage(info=").append(info).append(", itemType=")
                .append(itemType).append(", itemId=").append(itemId).append(", kind="), kind, ')');
    }
}
