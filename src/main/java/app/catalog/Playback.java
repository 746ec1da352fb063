/*
 * Wraps a queue item as a catalog entry, with equality and hashing based on that item alone.
 */
package app.catalog;

import app.quicksilver.QuicksilverQueueItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts playback of [queueItem].
 */

public final class Playback implements CatalogEntry {
    public final QuicksilverQueueItem queueItem;

    public Playback(QuicksilverQueueItem queueItem) {
        this.queueItem = queueItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Playback)) {
            return false;
        }
        Playback other = (Playback) o;
        // The comparison tolerates null, but hashCode dereferences queueItem, so queueItem must be
        // non-null whenever the entry is hashed.
        if (!Intrinsics.areEqual(queueItem, other.queueItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return queueItem.hashCode();
    }

    @Override
    public final String toString() {
        return "Playback(queueItem=" + queueItem + ")";
    }
}
