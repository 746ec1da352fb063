/*
 * Identifies a cache entry by a string key plus an extras map. Keys are compared by value, so two
 * keys with equal strings and equal maps find the same entry.
 */
package cache;

import constraint.ConstraintUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class CacheKey {
    public final String key;
    public final Map extras;

    public CacheKey(String key, Map extras) {
        this.key = key;
        // The extras are wrapped by toImmutableMap before being stored, and equals and hashCode
        // both read the wrapped map.
        this.extras = ConstraintUtils.toImmutableMap(extras);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CacheKey) {
            CacheKey other = (CacheKey) o;
            String otherKey = other.key;
            if (Intrinsics.areEqual(key, otherKey) && Intrinsics.areEqual(extras, other.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 2 and an extras hash of 5 give 2*31+5 = 67, and this hash covers
        // the same two fields that equals compares.
        int result = key.hashCode() * 31;
        return extras.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Key(key=" + key + ", extras=" + extras + ")";
    }
}
