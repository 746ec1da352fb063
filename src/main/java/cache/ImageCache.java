/*
 * Two-level image cache guarded by one lock object. get first looks in the size-limited LRU store
 * of entries, then in a map of per-key lists of weakly held images, and returns the first image
 * that is still alive. An image that is not shareable is removed from both levels once it is
 * returned, so a second get for that key misses. clear empties both levels, and setMaxSize changes
 * the limit and trims right away.
 */
package cache;

import store.CacheStore;

import index.ImageIndex;

import lru.LruCache;

import loader.LoadedImage;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ImageCache {
    public final CacheStore cacheStore;
    public final ImageIndex memoryCache;
    public final Object lock;

    public ImageCache(CacheStore cacheStore, ImageIndex memoryCache) {
        this.cacheStore = cacheStore;
        this.memoryCache = memoryCache;
        lock = new Object();
    }

    public final void clear() {
        synchronized (lock) {
            ((LruCache) cacheStore.cache).trimToSize(-1L);
            ImageIndex memoryCache = this.memoryCache;
            // The weak map's operation counter is reset together with its entries.
            memoryCache.operationCount = 0;
            ((LinkedHashMap) memoryCache.entries).clear();
        }
    }

    public final CacheValue get(CacheKey key) {
        CacheValue value;
        synchronized (lock) {
            // This reads the store's backing map directly rather than through a cache method.
            CacheEntry entry = (CacheEntry) ((LinkedHashMap) ((LruCache) cacheStore.cache).map).get(key);
            if (entry != null) {
                value = new CacheValue(entry.image, entry.extras);
            } else {
                value = null;
            }
            if (value == null) {
                ImageIndex memoryCache = this.memoryCache;
                ArrayList list = (ArrayList) ((LinkedHashMap) memoryCache.entries).get(key);
                if (list != null) {
                    int size = list.size();
                    int i = 0;
                    // Scans the weak entries in list order and stops at the first one whose image
                    // has not been collected. If every reference is cleared, or the list is empty,
                    // value stays null.
                    while (true) {
                        if (i >= size) {
                            value = null;
                            break;
                        }
                        WeakEntry weakEntry = (WeakEntry) list.get(i);
                        LoadedImage image = (LoadedImage) weakEntry.image.get();
                        if (image != null) {
                            value = new CacheValue(image, weakEntry.extras);
                        } else {
                            value = null;
                        }
                        if (value != null) {
                            break;
                        }
                        i++;
                    }
                    // cleanUp runs after every weak-list lookup, whether it hit or missed.
                    memoryCache.cleanUp();
                } else {
                    value = null;
                }
            }
            // Images that may not be shared are handed out once and dropped from both caches.
            if (value != null && !value.image.isShareable()) {
                // Java monitors are reentrant, so taking the same lock again inside the outer
                // block does not deadlock.
                synchronized (lock) {
                    LruCache cache = (LruCache) cacheStore.cache;
                    Object removed = ((LinkedHashMap) cache.map).remove(key);
                    if (removed != null) {
                        // Keeps the tracked size in step by subtracting the removed entry's size,
                        // then calls entryRemoved with a null replacement.
                        cache.currentSize = cache.size() - cache.sizeOf(key, removed);
                        cache.entryRemoved(key, removed, null);
                    }
                    ((LinkedHashMap) this.memoryCache.entries).remove(key);
                }
            }
        }
        return value;
    }

    public final void setMaxSize(long maxSize) {
        synchronized (lock) {
            LruCache cache = (LruCache) cacheStore.cache;
            // The limit is stored before trimming, so the trim and later inserts both see the new
            // value.
            cache.maxSize = maxSize;
            cache.trimToSize(maxSize);
        }
    }
}
