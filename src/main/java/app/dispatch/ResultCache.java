/*
 * Caches composition lambdas per action key and answers value lookups, falling back to a slot
 * table. getOrCreateComposition reuses an entry only when its hash and argument both match,
 * otherwise replaces it, and builds each entry's ComposableLambda once. TaskRunnable kind 0 clears
 * that lambda, so the next call rebuilds it.
 */
package app.dispatch;

import app.ui.SlotSource;
import app.ui.SlotTable;

import app.ui.tasks.CompositionFactory;

import collection.EntryMap;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambda;

import scope.CompositionScope;

public final class ResultCache {
    public final CompositionScope scope;
    public final SlotSource slots;
    public final EntryMap entries;

    public ResultCache(CompositionScope scope, SlotSource slotSource) {
        this.scope = scope;
        this.slots = slotSource;
        this.entries = new EntryMap();
    }

    public final Function2 getOrCreateComposition(Object action, int i, Object key) {
        EntryMap entryMap = this.entries;
        CacheEntry cacheEntry = (CacheEntry) entryMap.get(action);
        // Reuse needs matching hash and argument: an entry saved with hash 5 is replaced when
        // asked for with hash 6.
        CacheEntry cacheEntry2 = (cacheEntry == null || cacheEntry.hash != i || !Intrinsics.areEqual(cacheEntry.arg, key)) ? null : cacheEntry;
        if (cacheEntry2 == null) {
            cacheEntry = new CacheEntry(this, i, action, key);
            entryMap.put(action, cacheEntry);
        } else {
            cacheEntry = cacheEntry2;
        }
        ComposableLambda composableLambda = cacheEntry.composition;
        if (composableLambda != null) {
            return composableLambda;
        }
        // The new lambda is built from this cache and the entry, then kept on the entry for later
        // calls.
        ComposableLambda composableLambda2 = new ComposableLambda(818252804, new CompositionFactory(this, cacheEntry, 1), true);
        cacheEntry.composition = composableLambda2;
        return composableLambda2;
    }

    /**
     * A null key returns null; otherwise an entry's argument wins, then the slot table value at
     * the key's index, else null.
     */
    public final Object getCachedValue(Object obj) {
        if (obj == null) {
            return null;
        }
        CacheEntry cacheEntry = (CacheEntry) this.entries.get(obj);
        if (cacheEntry != null) {
            return cacheEntry.arg;
        }
        SlotTable slotTable = (SlotTable) this.slots.getTable();
        int indexOf = slotTable.keys.indexOf(obj);
        if (indexOf != -1) {
            return slotTable.valueAt(indexOf);
        }
        return null;
    }
}
