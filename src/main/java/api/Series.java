/*
 * Holds one series record as an immutable value with id and title required and twelve optional
 * fields. When built from decoded input, the constructor reads the seen mask and gives each absent
 * field its default: null for most, an empty list for genres and a new Images for images.
 * SeriesSerializer reuses these defaults to leave unchanged optional fields out when writing.
 * equals, hashCode and toString cover all fourteen fields.
 */
package api;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class Series {
    public static final SeriesCompanion Companion = new SeriesCompanion();
    /**
     * Indexed by element number. Only slot 6, genres, holds a lazy serializer; SeriesSerializer
     * refers to the other elements' serializers directly.
     */
    public static final Lazy[] childSerializers;
    public final long id;
    public final String title;
    public final String sortTitle;
    public final Integer year;
    public final String overview;
    public final String status;
    public final List genres;
    public final Double communityRating;
    public final String contentRating;
    public final String addedAt;
    public final Images images;
    public final Long unwatchedEpisodeCount;
    public final String latestEpisodeAddedAt;
    public final Boolean favorite;

    static {
        // PUBLICATION mode may build the genres serializer more than once under a race, but every
        // reader gets the first one stored.
        childSerializers = new Lazy[] { null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(24)), null, null, null, null, null, null, null };
    }

    // seen is the bit mask of fields present in the decoded input; id and title are required
    public Series(int seen, long id, String title, String sortTitle, Integer year, String overview, String status, List genres, Double communityRating, String contentRating, String addedAt, Images images, Long unwatchedEpisodeCount, String latestEpisodeAddedAt, Boolean favorite) {
        // For example, seen=0x443 passes since 0x443&3=3, and among the optional fields it keeps
        // only genres (0x40) and images (0x400).
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SeriesSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.title = title;
        // Each optional field has its own bit, from 4 up to 0x2000 in element order, and a clear
        // bit discards the argument.
        this.sortTitle = (seen & 4) == 0 ? null : sortTitle;
        this.year = (seen & 8) == 0 ? null : year;
        this.overview = (seen & 0x10) == 0 ? null : overview;
        this.status = (seen & 0x20) == 0 ? null : status;
        // EmptyList.INSTANCE is a shared empty list, so an absent genres is never null and hashes
        // like any empty list.
        this.genres = (seen & 0x40) == 0 ? EmptyList.INSTANCE : genres;
        this.communityRating = (seen & 0x80) == 0 ? null : communityRating;
        this.contentRating = (seen & 0x100) == 0 ? null : contentRating;
        this.addedAt = (seen & 0x200) == 0 ? null : addedAt;
        // A fresh Images is built for each record without images, and SeriesSerializer later
        // compares against another fresh one with areEqual.
        this.images = (seen & 0x400) == 0 ? new Images() : images;
        this.unwatchedEpisodeCount = (seen & 0x800) == 0 ? null : unwatchedEpisodeCount;
        this.latestEpisodeAddedAt = (seen & 0x1000) == 0 ? null : latestEpisodeAddedAt;
        this.favorite = (seen & 0x2000) == 0 ? null : favorite;
    }
    @Override public int hashCode() {
        int result = Long.hashCode(this.id);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + (this.sortTitle == null ? 0 : this.sortTitle.hashCode());
        result = result * 31 + (this.year == null ? 0 : this.year.hashCode());
        result = result * 31 + (this.overview == null ? 0 : this.overview.hashCode());
        result = result * 31 + (this.status == null ? 0 : this.status.hashCode());
        // genres and images have no null guard, because the constructor fills both with non-null
        // defaults when their bits are clear.
        result = result * 31 + this.genres.hashCode();
        result = result * 31 + (this.communityRating == null ? 0 : this.communityRating.hashCode());
        result = result * 31 + (this.contentRating == null ? 0 : this.contentRating.hashCode());
        result = result * 31 + (this.addedAt == null ? 0 : this.addedAt.hashCode());
        result = result * 31 + this.images.hashCode();
        result = result * 31 + (this.unwatchedEpisodeCount == null ? 0 : this.unwatchedEpisodeCount.hashCode());
        result = result * 31 + (this.latestEpisodeAddedAt == null ? 0 : this.latestEpisodeAddedAt.hashCode());
        result = result * 31 + (this.favorite == null ? 0 : this.favorite.hashCode());
        return result;
    }
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Series)) return false;
        Series o = (Series) other;
        // id is a primitive long compared with !=. The other fields go through areEqual, which
        // treats two nulls as equal.
        if (this.id != o.id) return false;
        if (!Intrinsics.areEqual(this.title, o.title)) return false;
        if (!Intrinsics.areEqual(this.sortTitle, o.sortTitle)) return false;
        if (!Intrinsics.areEqual(this.year, o.year)) return false;
        if (!Intrinsics.areEqual(this.overview, o.overview)) return false;
        if (!Intrinsics.areEqual(this.status, o.status)) return false;
        if (!Intrinsics.areEqual(this.genres, o.genres)) return false;
        if (!Intrinsics.areEqual(this.communityRating, o.communityRating)) return false;
        if (!Intrinsics.areEqual(this.contentRating, o.contentRating)) return false;
        if (!Intrinsics.areEqual(this.addedAt, o.addedAt)) return false;
        if (!Intrinsics.areEqual(this.images, o.images)) return false;
        if (!Intrinsics.areEqual(this.unwatchedEpisodeCount, o.unwatchedEpisodeCount)) return false;
        if (!Intrinsics.areEqual(this.latestEpisodeAddedAt, o.latestEpisodeAddedAt)) return false;
        if (!Intrinsics.areEqual(this.favorite, o.favorite)) return false;
        return true;
    }
    @Override public String toString() {
        return "Series(id=" + this.id + ", title=" + this.title + ", sortTitle=" + this.sortTitle + ", year=" + this.year + ", overview=" + this.overview + ", status=" + this.status + ", genres=" + this.genres + ", communityRating=" + this.communityRating + ", contentRating=" + this.contentRating + ", addedAt=" + this.addedAt + ", images=" + this.images + ", unwatchedEpisodeCount=" + this.unwatchedEpisodeCount + ", latestEpisodeAddedAt=" + this.latestEpisodeAddedAt + ", favorite=" + this.favorite + ')';
    }

}
