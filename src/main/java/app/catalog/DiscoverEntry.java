/*
 * Wraps one discover result with its media type and request status as a catalog entry. Equality
 * and hashing cover all three fields, so a change of status yields a different entry.
 */
package app.catalog;

import api.DiscoverItem;
import api.MediaType2;

import kotlin.jvm.internal.Intrinsics;

/**
 * A discover result: the raw [DiscoverItem], its media [type] and the
 * user's request [status].
 */

public final class DiscoverEntry implements CatalogEntry {
    public final MediaType2 type;
    public final DiscoverItem item;
    public final RequestStatus status;

    public DiscoverEntry(DiscoverItem discoverItem, MediaType2 mediaType2, RequestStatus requestStatus) {
        this.type = mediaType2;
        this.item = discoverItem;
        this.status = requestStatus;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DiscoverEntry)) {
            return false;
        }
        DiscoverEntry other = (DiscoverEntry) o;
        // type and status are compared by reference; item goes through Intrinsics.areEqual, which
        // treats two nulls as equal.
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        return status == other.status;
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced here, so none may be null when the entry is hashed.
        int i = type.hashCode() * 31;
        int i1 = (item.hashCode() + i) * 31;
        return status.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "Discover(type=" + type + ", item=" + item + ", status=" + status + ")";
    }
}
