package app.catalog;

import java.util.Objects;

import app.quicksilver.QuicksilverQueueItem;

/** One entry of a play queue list: its list id and the item it plays (compared by ItemDiffCallback.QUEUE_DIFF). */
public final class QueueEntry {
    public final long id;
    public final QuicksilverQueueItem item;

    public QueueEntry(long id, QuicksilverQueueItem item) {
        this.id = id;
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof QueueEntry && id == ((QueueEntry) other).id && Objects.equals(item, ((QueueEntry) other).item));
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id) * 31 + Objects.hashCode(item);
    }
}
