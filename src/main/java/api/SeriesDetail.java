/*
 * Holds the full detail of one series: scalar metadata, an Images value, and lists of genres,
 * seasons, studios and related titles. equals, hashCode and toString work field by field. The
 * direct constructor takes every value and null-checks the required references. The bitmask
 * constructor takes decoded values plus a presence mask and puts null, a shared empty list or a
 * new Images in place of each missing field. childSerializers uses the bitmask field order, so its
 * lazy slots 6 and 14–17 line up with the list fields. All three methods walk the fields in one
 * order, which differs from the declaration order.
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

public final class SeriesDetail {

    public static final CodecProfileSerializerHolder Companion = new CodecProfileSerializerHolder();

    /**
     * Eighteen slots, one per field in bitmask order; only the list fields get a lazily created
     * serializer.
     */
    public static final Lazy[] childSerializers;

    public final long id;

    public final String title;

    public final String addedAt;

    public final Images images;

    public final String overview;

    public final List studios;

    public final String sortTitle;

    public final String contentRating;

    public final Long unwatchedEpisodeCount;

    public final Double communityRating;

    public final List titlesYouMightLike;

    public final Integer year;

    public final List moreFromStudio;

    public final List seasons;

    public final String status;

    public final String latestEpisodeAddedAt;

    public final List genres;

    public final Boolean favorite;

    static {
        SerializerProvider genresSerializer = new SerializerProvider(25);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // PUBLICATION mode lets concurrent first accesses each run the provider, but all of them
        // then read the first stored value.
        childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(mode, genresSerializer), null, null, null, null, null, null, null, LazyKt.lazy(mode, new SerializerProvider(26)), LazyKt.lazy(mode, new SerializerProvider(27)), LazyKt.lazy(mode, new SerializerProvider(28)), LazyKt.lazy(mode, new SerializerProvider(29))};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SeriesDetail)) return false;
        SeriesDetail that = (SeriesDetail) other;
        // id is a primitive long compared with !=. Every other field uses null-safe
        // Intrinsics.areEqual, so matching nulls count as equal.
        if (id != that.id) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(sortTitle, that.sortTitle)) return false;
        if (!Intrinsics.areEqual(year, that.year)) return false;
        if (!Intrinsics.areEqual(overview, that.overview)) return false;
        if (!Intrinsics.areEqual(status, that.status)) return false;
        if (!Intrinsics.areEqual(genres, that.genres)) return false;
        if (!Intrinsics.areEqual(communityRating, that.communityRating)) return false;
        if (!Intrinsics.areEqual(contentRating, that.contentRating)) return false;
        if (!Intrinsics.areEqual(addedAt, that.addedAt)) return false;
        if (!Intrinsics.areEqual(images, that.images)) return false;
        if (!Intrinsics.areEqual(unwatchedEpisodeCount, that.unwatchedEpisodeCount)) return false;
        if (!Intrinsics.areEqual(latestEpisodeAddedAt, that.latestEpisodeAddedAt)) return false;
        if (!Intrinsics.areEqual(favorite, that.favorite)) return false;
        if (!Intrinsics.areEqual(seasons, that.seasons)) return false;
        if (!Intrinsics.areEqual(studios, that.studios)) return false;
        if (!Intrinsics.areEqual(titlesYouMightLike, that.titlesYouMightLike)) return false;
        return Intrinsics.areEqual(moreFromStudio, that.moreFromStudio);
    }

    @Override
    public final int hashCode() {
        // Starts from Long.hashCode(id), which is (int)(id ^ (id >>> 32)). For id 5 that is 5, and
        // times 31 gives 155 before title is folded in.
        int hash = StringBuilderHelper.hashStep(Long.hashCode(id) * 31, 31, title);
        // Used as the contribution of a null favorite.
        int none = 0;
        String sortTitle = this.sortTitle;
        // Each nullable field adds 0 when null, and the running sum is then multiplied by 31 so
        // that later fields shift earlier ones.
        int withSortTitle = (hash + (sortTitle == null ? 0 : sortTitle.hashCode())) * 31;
        Integer year = this.year;
        int withYear = (withSortTitle + (year == null ? 0 : year.hashCode())) * 31;
        String overview = this.overview;
        int withOverview = (withYear + (overview == null ? 0 : overview.hashCode())) * 31;
        String status = this.status;
        // genres is folded in through DataStringUtils.hashStep right after status, keeping the
        // equals order.
        int withGenres = DataStringUtils.hashStep((withOverview + (status == null ? 0 : status.hashCode())) * 31, 31, genres);
        Double communityRating = this.communityRating;
        int withRating = (withGenres + (communityRating == null ? 0 : communityRating.hashCode())) * 31;
        String contentRating = this.contentRating;
        int withContentRating = (withRating + (contentRating == null ? 0 : contentRating.hashCode())) * 31;
        String addedAt = this.addedAt;
        int withAddedAt = (withContentRating + (addedAt == null ? 0 : addedAt.hashCode())) * 31;
        // images.hashCode() is called directly, so images must be non-null here. The direct
        // constructor rejects null, and the bitmask one creates a new Images when bit 1024 is
        // clear.
        int withImages = (images.hashCode() + withAddedAt) * 31;
        Long unwatched = this.unwatchedEpisodeCount;
        int withUnwatched = (withImages + (unwatched == null ? 0 : unwatched.hashCode())) * 31;
        String latest = this.latestEpisodeAddedAt;
        int withLatest = (withUnwatched + (latest == null ? 0 : latest.hashCode())) * 31;
        Boolean favorite = this.favorite;
        // favorite adds its Boolean hash (1231 for true, 1237 for false), or 0 when null; then the
        // three list hashes are chained in.
        int withLists = DataStringUtils.hashStep(DataStringUtils.hashStep(DataStringUtils.hashStep((withLatest + (favorite != null ? favorite.hashCode() : none)) * 31, 31, seasons), 31, studios), 31, titlesYouMightLike);
        // moreFromStudio is hashed last and added without a further multiply.
        return moreFromStudio.hashCode() + withLists;
    }

    @Override
    public final String toString() {
        // Prints the fields in the equals order; null fields appear as "null" through
        // StringBuilder.append.
        StringBuilder sb = new StringBuilder("SeriesDetail(id=");
        sb.append(id);
        sb.append(", title=");
        sb.append(title);
        sb.append(", sortTitle=");
        sb.append(sortTitle);
        sb.append(", year=");
        sb.append(year);
        sb.append(", overview=");
        sb.append(overview);
        sb.append(", status=");
        sb.append(status);
        sb.append(", genres=");
        sb.append(genres);
        sb.append(", communityRating=");
        sb.append(communityRating);
        sb.append(", contentRating=");
        sb.append(contentRating);
        sb.append(", addedAt=");
        sb.append(addedAt);
        sb.append(", images=");
        sb.append(images);
        sb.append(", unwatchedEpisodeCount=");
        sb.append(unwatchedEpisodeCount);
        sb.append(", latestEpisodeAddedAt=");
        sb.append(latestEpisodeAddedAt);
        sb.append(", favorite=");
        sb.append(favorite);
        sb.append(", seasons=");
        sb.append(seasons);
        sb.append(", studios=");
        sb.append(studios);
        sb.append(", titlesYouMightLike=");
        sb.append(titlesYouMightLike);
        sb.append(", moreFromStudio=");
        sb.append(moreFromStudio);
        sb.append(')');
        return sb.toString();
    }

    /**
     * title, genres, images and the four trailing lists go through Intrinsics.checkNotNullParameter. The remaining fields
     * are stored as given, null included.
     */
    public SeriesDetail(long id, String title, String sortTitle, Integer year, String overview, String status, List genres, Double communityRating, String contentRating, String addedAt, Images images, Long unwatchedEpisodeCount, String latestEpisodeAddedAt, Boolean favorite, List seasons, List studios, List titlesYouMightLike, List moreFromStudio) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(genres, "genres");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(seasons, "seasons");
        Intrinsics.checkNotNullParameter(studios, "studios");
        Intrinsics.checkNotNullParameter(titlesYouMightLike, "titlesYouMightLike");
        Intrinsics.checkNotNullParameter(moreFromStudio, "moreFromStudio");
        this.id = id;
        this.title = title;
        this.sortTitle = sortTitle;
        this.year = year;
        this.overview = overview;
        this.status = status;
        this.genres = genres;
        this.communityRating = communityRating;
        this.contentRating = contentRating;
        this.addedAt = addedAt;
        this.images = images;
        this.unwatchedEpisodeCount = unwatchedEpisodeCount;
        this.latestEpisodeAddedAt = latestEpisodeAddedAt;
        this.favorite = favorite;
        this.seasons = seasons;
        this.studios = studios;
        this.titlesYouMightLike = titlesYouMightLike;
        this.moreFromStudio = moreFromStudio;
    }

    /**
     * Bit n of mask marks field n as present, from id at bit 0 to moreFromStudio at bit 17. 3
     * requires id and title, and nothing here null-checks the values.
     */
    public SeriesDetail(int mask, long id, String title, String sortTitle, Integer year, String overview, String status, List genres, Double communityRating, String contentRating, String addedAt, Images images, Long unwatchedEpisodeCount, String latestEpisodeAddedAt, Boolean favorite, List seasons, List studios, List titlesYouMightLike, List moreFromStudio) {
        // Example: mask 3 leaves every optional scalar null, every list EmptyList.INSTANCE and
        // images a fresh Images. Mask 2 lacks id and goes to throwMissingFieldException.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, SeriesDetailSerializer.INSTANCE.getDescriptor());
            // Not reached, since the call above throws; it only ends this path.
            throw null;
        }
        this.id = id;
        this.title = title;
        if ((mask & 4) == 0) {
            this.sortTitle = null;
        } else {
            this.sortTitle = sortTitle;
        }
        if ((mask & 8) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((mask & 16) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((mask & 32) == 0) {
            this.status = null;
        } else {
            this.status = status;
        }
        // Absent lists all share this one EmptyList.INSTANCE value instead of null.
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((mask & 64) == 0) {
            this.genres = emptyList;
        } else {
            this.genres = genres;
        }
        if ((mask & 128) == 0) {
            this.communityRating = null;
        } else {
            this.communityRating = communityRating;
        }
        if ((mask & 256) == 0) {
            this.contentRating = null;
        } else {
            this.contentRating = contentRating;
        }
        if ((mask & 512) == 0) {
            this.addedAt = null;
        } else {
            this.addedAt = addedAt;
        }
        if ((mask & 1024) == 0) {
            // Unlike the lists, a missing images value gets a new Images object for each instance
            // rather than a shared one.
            this.images = new Images();
        } else {
            this.images = images;
        }
        if ((mask & 2048) == 0) {
            this.unwatchedEpisodeCount = null;
        } else {
            this.unwatchedEpisodeCount = unwatchedEpisodeCount;
        }
        if ((mask & 4096) == 0) {
            this.latestEpisodeAddedAt = null;
        } else {
            this.latestEpisodeAddedAt = latestEpisodeAddedAt;
        }
        if ((mask & 8192) == 0) {
            this.favorite = null;
        } else {
            this.favorite = favorite;
        }
        // Example: mask 16387 (3 + 16384) keeps the given seasons, while studios and both title
        // lists fall back to the empty list.
        if ((mask & 16384) == 0) {
            this.seasons = emptyList;
        } else {
            this.seasons = seasons;
        }
        if ((32768 & mask) == 0) {
            this.studios = emptyList;
        } else {
            this.studios = studios;
        }
        if ((65536 & mask) == 0) {
            this.titlesYouMightLike = emptyList;
        } else {
            this.titlesYouMightLike = titlesYouMightLike;
        }
        if ((mask & 131072) == 0) {
            this.moreFromStudio = emptyList;
        } else {
            this.moreFromStudio = moreFromStudio;
        }
    }
}
