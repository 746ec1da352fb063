/*
 * Pairs a series' detail with its episode list, both required, as a value object with field-wise
 * equality, hash and toString.
 */
package app.catalog;

import api.SeriesDetail;
import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SeasonCacheEntry {
    public final SeriesDetail series;
    public final List episodes;

    public SeasonCacheEntry(SeriesDetail series, List episodes) {
        Intrinsics.checkNotNullParameter(series, "series");
        Intrinsics.checkNotNullParameter(episodes, "episodes");
        this.series = series;
        this.episodes = episodes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SeasonCacheEntry seasonCacheEntry)) {
            return false;
        }
        // Both fields are compared with areEqual, so equality follows SeriesDetail's equals and
        // the list's own equals.
        if (!Intrinsics.areEqual(this.series, seasonCacheEntry.series)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episodes, seasonCacheEntry.episodes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as series * 31 + episodes; for example, hashes 2 and 5 give 67.
        return (this.series.hashCode() * 31) + this.episodes.hashCode();
    }

    @Override
    public final String toString() {
        // Produces SeasonCacheEntry(series=..., episodes=...), with appendClosing given the
        // episode list and ')'.
        String str = StringBuilderHelper.appendClosing(new StringBuilder("SeasonCacheEntry(series=").append(this.series)
                .append(", episodes="), this.episodes, ')');
        return str;
    }
}
