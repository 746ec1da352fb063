/*
 * Identifies a movie by its numeric id as a catalog entry. Two instances are equal exactly when
 * their ids match, and the hash is the id's Long hash. DiscoverFragment attaches one to each movie
 * card.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;

/**
 * Points at the movie with [id].
 */

public final class MovieId implements CatalogEntry {
    public final long id;

    public MovieId(long j) {
        this.id = j;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MovieId)) {
            return false;
        }
        MovieId other = (MovieId) o;
        return id == other.id;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.closeWithLong(new StringBuilder("Movie(id="), id, ')');
    }
}
