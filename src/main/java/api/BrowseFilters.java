/*
 * Holds two filter lists, genres and years, that fall back to the shared empty list when not
 * supplied, and gives value equality, hashing and a text form over both. The static
 * childSerializers array lazily creates one serializer per list through SerializerFactory, and the
 * mask constructor takes each list either from its argument or from the empty default.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import api.SerializerFactory;

/** Genre and year lists used to filter browsing. */
public final class BrowseFilters {
    public static final BrowseFiltersCompanion Companion = new BrowseFiltersCompanion();
    public static final Lazy[] childSerializers;
    public final List genres;
    public final List years;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets threads that race on the first read each run the factory, but
        // every reader sees the single value that was stored first.
        childSerializers = new Lazy[]{LazyKt.lazy(lazyMode, new SerializerFactory(14)), LazyKt.lazy(lazyMode, new SerializerFactory(15))};
    }

    public BrowseFilters() {
        // Both fields share the same empty list instance.
        List empty = EmptyList.INSTANCE;
        this.genres = empty;
        this.years = empty;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrowseFilters)) {
            return false;
        }
        BrowseFilters browseFilters = (BrowseFilters) obj;
        if (Intrinsics.areEqual(this.genres, browseFilters.genres) && Intrinsics.areEqual(this.years, browseFilters.years)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a genres hash of 2 and a years hash of 5 give 2 * 31 + 5 = 67.
        return this.years.hashCode() + (this.genres.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BrowseFilters(genres=");
        sb.append(this.genres);
        sb.append(", years=");
        return StringBuilderHelper.appendList(sb, this.years, ')');
    }

    public BrowseFilters(int seen, List genres, List years) {
        List empty = EmptyList.INSTANCE;
        // Bit 1 selects genres and bit 2 selects years, so seen = 2 keeps the given years and
        // leaves genres empty.
        if ((seen & 1) == 0) {
            this.genres = empty;
        } else {
            this.genres = genres;
        }
        if ((seen & 2) == 0) {
            this.years = empty;
        } else {
            this.years = years;
        }
    }
}
