/*
 * Holds a search's four result lists, with field-by-field equality, a hash built with 31 as the
 * multiplier, and a readable toString. movies and series are required; the two discover lists may
 * be null.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;

import java.util.List;

public final class SearchResults {
    public final List movies;
    public final List series;
    public final List discoverMovies;
    public final List discoverSeries;

    public SearchResults(List movies, List series, List discoverMovies, List discoverSeries) {
        Intrinsics.checkNotNullParameter(movies, "movies");
        Intrinsics.checkNotNullParameter(series, "series");
        this.movies = movies;
        this.series = series;
        this.discoverMovies = discoverMovies;
        this.discoverSeries = discoverSeries;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares the four lists in order with null-tolerant areEqual, so results are equal only
        // when every list matches. Two null discover lists count as a match.
        if (!(object instanceof SearchResults searchResults)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movies, searchResults.movies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.series, searchResults.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discoverMovies, searchResults.discoverMovies)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discoverSeries, searchResults.discoverSeries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // movies' hash is multiplied by 31, and series is folded in by mixHash. Each discover list
        // then adds its hash, or 0 when null, with a multiplication by 31 between them. With both
        // discover lists null, the result is just the mixHash value times 31.
        int result = DataStringUtils.mixHash(this.movies.hashCode() * 31, 31, this.series);
        List delegated = this.discoverMovies;
        int code = (result + (delegated == null ? 0 : delegated.hashCode())) * 31;
        List discoverSeries = this.discoverSeries;
        return code + (discoverSeries != null ? discoverSeries.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field by name, with appendClosing given the last list and ')'.
        String str = StringBuilderHelper.appendClosing(new StringBuilder("SearchResults(movies=").append(this.movies)
                .append(", series=").append(this.series).append(", discoverMovies=").append(this.discoverMovies)
                .append(", discoverSeries="), this.discoverSeries, ')');
        return str;
    }
}
