/*
 * Identifies a series by its numeric id as a catalog entry. Two instances are equal exactly when
 * their ids match, and the hash is the id's Long hash. DiscoverFragment attaches one to each
 * series card.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;

/**
 * Points at the series with [id].
 */

public final class SeriesId implements CatalogEntry {
    public final long id;

    public SeriesId(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SeriesId)) {
            return false;
        }
        SeriesId other = (SeriesId) o;
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithLong(new StringBuilder("Series(id="), id, ')');
    }
}
