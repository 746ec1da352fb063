/*
 * LinkedHashMap in access order, keyed by String with CacheEntry values, that serves as
 * TimedCache's store. Each get moves an entry to the end, and each put that pushes the size past
 * the owner's maxEntries evicts the least recently accessed entry.
 */
package app.quicksilver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Access-ordered map that drops its eldest entry once the owning cache's size limit is exceeded.
 */
public final class LruCache extends LinkedHashMap {

    public final TimedCache cache;

    public LruCache(TimedCache timedCache) {
        // true selects access order, which makes eviction least-recently-used rather than
        // oldest-inserted.
        super(64, 0.75f, true);
        this.cache = timedCache;
    }

    public final boolean containsKey(Object obj) {
        // A key of another type can never have been stored, so these overrides answer false, null
        // or the default without touching the map.
        if (!(obj instanceof String)) {
            return false;
        }
        return super.containsKey((String) obj);
    }

    public final boolean containsValue(Object obj) {
        if (!(obj instanceof CacheEntry)) {
            return false;
        }
        return super.containsValue((CacheEntry) obj);
    }

    public final Object get(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (CacheEntry) super.get((String) obj);
    }

    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return obj2;
        }
        return (CacheEntry) super.getOrDefault((String) obj, (CacheEntry) obj2);
    }

    public final Object remove(Object obj) {
        if (!(obj instanceof String)) {
            return null;
        }
        return (CacheEntry) super.remove((String) obj);
    }

    public final boolean removeEldestEntry(Map.Entry entry) {
        // Checked after each insert: with maxEntries 64, the 65th distinct key makes the size 65
        // and the head, the least recently accessed entry, is dropped.
        return super.size() > this.cache.maxEntries;
    }

    public final boolean remove(Object obj, Object obj2) {
        if (!(obj instanceof String)) {
            return false;
        }
        if (!(obj2 instanceof CacheEntry)) {
            return false;
        }
        return super.remove((String) obj, (CacheEntry) obj2);
    }
}
