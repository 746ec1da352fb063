/*
 * Wraps a Series as a Suggestion of type "series", taking id, title and year from it once at
 * construction and building the poster URL only when asked. Equality and hashing use the wrapped
 * series alone, so wrappers of equal series compare equal even when they were created separately.
 */
package app.channel;

import api.ApiClient;
import api.ImageInfo;
import api.Series;
import app.image.ImageUrlsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesSuggestion implements Suggestion {
    public final Series series;
    public final long id;
    public final String title;
    public final Integer number;
    public final String numberText;

    public SeriesSuggestion(Series series) {
        Intrinsics.checkNotNullParameter(series, "series");
        this.series = series;
        this.id = series.id;
        this.title = series.title;
        Integer year = series.year;
        this.number = year;
        // Year 2010 gives number 2010 and numberText "2010". Without a year both stay null, so
        // callers must handle a missing number.
        this.numberText = year != null ? String.valueOf(year.intValue()) : null;
    }

    @Override
    public final String getType() {
        return "series";
    }

    @Override
    public final String getNumberText() {
        return this.numberText;
    }

    @Override
    public final Integer getNumber() {
        return this.number;
    }

    @Override
    public final String getPosterUrl(ApiClient api) {
        String url;
        // The api check runs before the poster lookup, so a null client fails even for a series
        // that has no poster.
        Intrinsics.checkNotNullParameter(api, "api");
        ImageInfo imageInfo = this.series.images.poster;
        // Yields null if the series has no poster or the URL builder returns null; otherwise it
        // requests the poster at size 342, keyed by "series" and the series id.
        if (imageInfo != null && (url = ImageUrlsKt.buildImageUrl(imageInfo, api, "series", this.series.id, "poster", 342)) != null) {
            return url.toString();
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesSuggestion)) {
            return false;
        }
        SeriesSuggestion seriesSuggestion = (SeriesSuggestion) obj;
        if (!Intrinsics.areEqual(this.series, seriesSuggestion.series)) {
            return false;
        }
        return true;
    }

    @Override
    public final long getId() {
        return this.id;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final int hashCode() {
        return this.series.hashCode();
    }

    @Override
    public final String toString() {
        return "SeriesSuggestion(series=" + this.series + ")";
    }
}
