/*
 * Holds one movie's data in final fields. A constructor fills them from a seen bitmask with one
 * bit per field in declaration order, from 1 for id to 4096 for favorite. The id and title bits
 * must both be set; otherwise it raises a missing-field error built from MovieSerializer's
 * descriptor. For any other field whose bit is clear, the passed argument is ignored and a default
 * is stored. equals, hashCode and toString each cover all thirteen fields in declaration order.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import java.util.List;

public final class Movie2 {
    public static final SerializerHolder Companion = new SerializerHolder();
    /**
     * There is one slot per field, 13 in all. Only slot 6 (genres) holds a value: a Lazy that
     * builds its serializer on first use. PUBLICATION mode may let racing threads each run the
     * initializer, but all of them see the first stored result.
     */
    public static final Lazy[] $childSerializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(13)), null, null, null, null, null, null};
    /**
     * id and title have no default, and the constructor throws before assigning anything when seen
     * lacks either bit.
     */
    public final long id;
    public final String title;
    public final String sortTitle;
    public final Integer year;
    public final String overview;
    public final Integer runtimeMin;
    public final List genres;
    public final Double communityRating;
    public final String contentRating;
    public final String addedAt;
    public final Images images;
    public final WatchState watchState;
    public final Boolean favorite;

    // Bits of seen mark the fields present in the input; absent ones take their defaults.
    public Movie2(int seen, long id, String title, String sortTitle, Integer year, String overview, Integer runtimeMin, List genres, Double communityRating, String contentRating, String addedAt, Images images, WatchState watchState, Boolean favorite) {
        // Mask 3 covers bit 1 (id) and bit 2 (title). For example, seen = 5 gives 5 & 3 = 1, so
        // title is reported missing through throwMissingFieldException.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MovieSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        // When a bit is clear the argument is discarded. For example, a non-null sortTitle passed
        // with bit 4 clear still stores null.
        if ((seen & 4) == 0) {
            this.sortTitle = null;
        } else {
            this.sortTitle = sortTitle;
        }
        if ((seen & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen & 16) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((seen & 32) == 0) {
            this.runtimeMin = null;
        } else {
            this.runtimeMin = runtimeMin;
        }
        if ((seen & 64) == 0) {
            // genres falls back to the shared EmptyList.INSTANCE rather than null.
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        if ((seen & 128) == 0) {
            this.communityRating = null;
        } else {
            this.communityRating = communityRating;
        }
        if ((seen & 256) == 0) {
            this.contentRating = null;
        } else {
            this.contentRating = contentRating;
        }
        if ((seen & 512) == 0) {
            this.addedAt = null;
        } else {
            this.addedAt = addedAt;
        }
        if ((seen & 1024) == 0) {
            // images falls back to a new Images made by its no-argument constructor, one per
            // Movie2.
            this.images = new Images();
        } else {
            this.images = images;
        }
        if ((seen & 2048) == 0) {
            this.watchState = null;
        } else {
            this.watchState = watchState;
        }
        if ((seen & 4096) == 0) {
            this.favorite = null;
        } else {
            this.favorite = favorite;
        }
    }

    /**
     * Two values are equal only when all thirteen fields match. id is compared as a primitive, and
     * the rest through Intrinsics.areEqual, which counts two nulls as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Movie2)) {
            return false;
        }
        Movie2 movie2 = (Movie2) obj;
        if (this.id != movie2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, movie2.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortTitle, movie2.sortTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, movie2.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, movie2.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeMin, movie2.runtimeMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, movie2.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.communityRating, movie2.communityRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentRating, movie2.contentRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedAt, movie2.addedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, movie2.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchState, movie2.watchState)) {
            return false;
        }
        return Intrinsics.areEqual(this.favorite, movie2.favorite);
    }

    /**
     * Uses the same thirteen fields as equals, so equal objects hash alike. Each step adds a
     * field's hash, with 0 for null, then multiplies by 31 before the next field; overflow wraps
     * as normal int arithmetic.
     */
    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int. For example, id 5 gives 5, and times 31
        // that is 155, which goes to StringBuilderHelper.hashCombine together with title.
        int hash = StringBuilderHelper.hashCombine(Long.hashCode(this.id) * 31, 31, this.title);
        String sortTitle = this.sortTitle;
        hash = (hash + (sortTitle == null ? 0 : sortTitle.hashCode())) * 31;
        Integer year = this.year;
        hash = (hash + (year == null ? 0 : year.hashCode())) * 31;
        String overview = this.overview;
        hash = (hash + (overview == null ? 0 : overview.hashCode())) * 31;
        Integer runtimeMin = this.runtimeMin;
        // genres is mixed in through DataStringUtils.hashStep, in the same call pattern as title
        // above.
        hash = DataStringUtils.hashStep((hash + (runtimeMin == null ? 0 : runtimeMin.hashCode())) * 31, 31, this.genres);
        Double communityRating = this.communityRating;
        hash = (hash + (communityRating == null ? 0 : communityRating.hashCode())) * 31;
        String contentRating = this.contentRating;
        hash = (hash + (contentRating == null ? 0 : contentRating.hashCode())) * 31;
        String addedAt = this.addedAt;
        hash = (hash + (addedAt == null ? 0 : addedAt.hashCode())) * 31;
        hash = (this.images.hashCode() + hash) * 31;
        WatchState watchState = this.watchState;
        hash = (hash + (watchState == null ? 0 : watchState.hashCode())) * 31;
        Boolean favorite = this.favorite;
        // The last field, favorite, is added without a final multiply by 31.
        return hash + (favorite != null ? favorite.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order under the label Movie, e.g. Movie(id=5, title=...,
     * ...). Null fields print as null.
     */
    @Override
    public final String toString() {
        return "Movie(id=" + this.id + ", title=" + this.title + ", sortTitle=" + this.sortTitle + ", year=" + this.year + ", overview=" + this.overview + ", runtimeMin=" + this.runtimeMin + ", genres=" + this.genres + ", communityRating=" + this.communityRating + ", contentRating=" + this.contentRating + ", addedAt=" + this.addedAt + ", images=" + this.images + ", watchState=" + this.watchState + ", favorite=" + this.favorite + ")";
    }
}
