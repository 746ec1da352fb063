/*
 * Generation-scoped cache whose public methods are all synchronized on the instance. Entries live
 * in an LruCache capped at maxEntries keys, and a value is returned only when its generation
 * matches the caller's and its age is within ttlMs.
 */
package app.quicksilver;

import api.CurrentTimeMillisFunction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * In-memory cache whose entries expire after {@link #ttlMs} and belong to a generation.
 */
public final class TimedCache {
    public final Function0 clock;

    public final long ttlMs;

    public final int maxEntries;

    public final LruCache entries;

    public final synchronized Object read(long j3, String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        // get on an access-ordered map reorders it, which is one reason reads also take the lock.
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(str);
        if (cacheEntry != null) {
            // A generation mismatch is a miss but leaves the entry in place; only expired entries
            // are removed below.
            if (cacheEntry.generation != j3) {
                cacheEntry = null;
            }
            if (cacheEntry != null) {
                // The age limit is inclusive: for an entry stored at 1000 with ttlMs 300000, a
                // read at 301000 hits, while a read at 301001 removes the entry and misses.
                if (((Number) this.clock.invoke()).longValue() - cacheEntry.storedAtMs <= this.ttlMs) {
                    Object obj = cacheEntry.value;
                    if (obj != null) {
                        return obj;
                    }
                    return null;
                }
                this.entries.remove(str);
                return null;
            }
        }
        return null;
    }

    /** Stores the value only when its generation is still the current one. */
    public final synchronized void write(String str, long j3, Object obj, long j5) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(obj, "value");
        // A write whose generation j3 differs from the current j5 is dropped silently; stored
        // entries carry j5 and the clock time at the moment of writing.
        if (j3 != j5) {
            return;
        }
        this.entries.put(str, new CacheEntry(j5, obj, ((Number) this.clock.invoke()).longValue()));
    }

    public final synchronized void invalidate(String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        this.entries.remove(str);
    }

    public TimedCache() {
        CurrentTimeMillisFunction currentTimeMillis = CurrentTimeMillisFunction.instance;
        // LruCache reads maxEntries on every insert, so 64 is the cap on stored keys.
        this.maxEntries = 64;
        this.ttlMs = 300000;
        this.clock = currentTimeMillis;
        this.entries = new LruCache(this);
    }
}
