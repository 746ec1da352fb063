/*
 * Immutable holder for one TimedCache slot: a value, the generation it was written under and the
 * clock time it was stored. equals, hashCode and toString cover all three fields.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

/** A cached value with the generation it belongs to and the time it was stored. */
public final class CacheEntry {

    public final long generation;

    public final Object value;

    public final long storedAtMs;

    public CacheEntry(long j3, Object obj, long j5) {
        // value must be non-null because checkNotNullParameter throws otherwise, which lets
        // hashCode call value.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(obj, "value");
        this.generation = j3;
        this.value = obj;
        this.storedAtMs = j5;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        CacheEntry cacheEntry = (CacheEntry) obj;
        if (this.generation != cacheEntry.generation) {
            return false;
        }
        if (Intrinsics.areEqual(this.value, cacheEntry.value)) {
            return this.storedAtMs == cacheEntry.storedAtMs;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with factor 31; for example generation 1, value
        // hash 2 and storedAtMs 3 give (1*31+2)*31+3 = 1026.
        return Long.hashCode(this.storedAtMs) + ((this.value.hashCode() + (Long.hashCode(this.generation) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Entry(generation=");
        sb2.append(this.generation);
        sb2.append(", value=");
        sb2.append(this.value);
        sb2.append(", storedAtMs=");
        return StringBuilderHelper.finishLong(sb2, this.storedAtMs, ')');
    }
}
