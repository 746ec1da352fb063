/*
 * Adapts a Movie2 to the Suggestion interface, copying id, title and year once at construction so
 * the getters return fixed values. The poster URL is built only when asked for, through
 * ImageUrlsKt and the given API client. Identity rests on the wrapped movie alone: equals and
 * hashCode both delegate to it, so two wrappers of equal movies are interchangeable as map keys.
 */
package app.channel;

import api.ApiClient;
import api.ImageInfo;
import api.Movie2;
import app.image.ImageUrlsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MovieSuggestion implements Suggestion {
    public final Movie2 movie;
    public final long id;
    public final String title;
    public final Integer number;
    public final String numberText;

    public MovieSuggestion(Movie2 movie) {
        Intrinsics.checkNotNullParameter(movie, "movie");
        this.movie = movie;
        this.id = movie.id;
        this.title = movie.title;
        Integer year = movie.year;
        this.number = year;
        // Keeps the year both as a number and as text, so year 1999 gives number 1999 and
        // numberText "1999". A missing year leaves both null.
        this.numberText = year != null ? String.valueOf(year.intValue()) : null;
    }

    @Override
    public final String getType() {
        return "movie";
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
        Intrinsics.checkNotNullParameter(api, "api");
        ImageInfo imageInfo = this.movie.images.poster;
        // Returns null when the movie has no poster image or when the builder yields none;
        // otherwise it requests the poster at size 342, keyed by "movie" and the movie id.
        if (imageInfo != null && (url = ImageUrlsKt.buildImageUrl(imageInfo, api, "movie", this.movie.id, "poster", 342)) != null) {
            return url.toString();
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieSuggestion)) {
            return false;
        }
        MovieSuggestion movieSuggestion = (MovieSuggestion) obj;
        if (!Intrinsics.areEqual(this.movie, movieSuggestion.movie)) {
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
        return this.movie.hashCode();
    }

    @Override
    public final String toString() {
        return "MovieSuggestion(movie=" + this.movie + ")";
    }
}
