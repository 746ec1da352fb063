/*
 * Pairs an image with an extras map as the result that ImageCache.get hands out, with equality by
 * value over both fields.
 */
package cache;

import loader.LoadedImage;

import constraint.ConstraintUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CacheValue {
    public final LoadedImage image;
    public final Map extras;

    public CacheValue(LoadedImage image, Map extras) {
        this.image = image;
        // The extras pass through toImmutableMap here, while CacheEntry keeps its map as given, so
        // each value built from a cache entry wraps that entry's map.
        this.extras = ConstraintUtils.toImmutableMap(extras);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CacheValue) {
            CacheValue other = (CacheValue) o;
            LoadedImage otherImage = other.image;
            if (Intrinsics.areEqual(image, otherImage) && Intrinsics.areEqual(extras, other.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // image must be non-null because its hashCode is called directly. The two fields are
        // combined as in CacheKey.
        int result = image.hashCode() * 31;
        return extras.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Value(image=" + image + ", extras=" + extras + ")";
    }
}
