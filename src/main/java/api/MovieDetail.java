/*
 * Immutable movie detail record: identity and titles, descriptive metadata, ratings, images, the
 * viewer's watch state and favorite flag, media files, studios and two related-title lists. Values
 * arrive either through the mask constructor, used after decoding with MovieDetailSerializer's
 * descriptor, or through the plain constructor. The plain constructor checks that the non-nullable
 * reference arguments are present. The decode path requires only id and title and fills each
 * absent property with null, an empty list or a new Images. equals, hashCode and toString all
 * cover the seventeen fields in declaration order, so a new field has to be added to all three.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class MovieDetail {
    public static final MovieDetailCompanion Companion = new MovieDetailCompanion();
    /**
     * There is one slot per property in declaration order, seventeen in all. Only the five list
     * properties get a lazily built serializer (genres at 6, mediaFiles at 13, studios at 14,
     * titlesYouMightLike at 15, moreFromStudio at 16), and the rest stay null. Moving a property
     * means moving its slot too.
     */
    public static final Lazy[] lazySerializers = {null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(14)), null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(15)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(16)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(17)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(18))};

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
    public final List mediaFiles;
    public final List studios;
    public final List titlesYouMightLike;
    public final List moreFromStudio;

    // Bit n of the mask is set when property n was present in the decoded input.
    public MovieDetail(int i, long j, String str, String str2, Integer num, String str3, Integer num2, List list, Double d, String str4, String str5, Images imageSet, WatchState watchState, Boolean bool, List list2, List list3, List list4, List list5) {
        // 3 is bits 0 and 1, so only id and title are required. A mask of 67 (1 + 2 + 64) passes
        // and keeps genres, while every other property takes its default.
        if ((i & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, MovieDetailSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = j;
        this.title = str;
        // Bit n follows declaration order, so 4 is sortTitle, 1024 is images and 65536 is
        // moreFromStudio.
        if ((i & 4) == 0) {
            this.sortTitle = null;
        } else {
            this.sortTitle = str2;
        }
        if ((i & 8) == 0) {
            this.year = null;
        } else {
            this.year = num;
        }
        if ((i & 16) == 0) {
            this.overview = null;
        } else {
            this.overview = str3;
        }
        if ((i & 32) == 0) {
            this.runtimeMin = null;
        } else {
            this.runtimeMin = num2;
        }
        if ((i & 64) == 0) {
            // Absent genres become the shared EmptyList rather than null, and the other list
            // properties follow the same rule, so a decode that omits them never leaves a null
            // list.
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = list;
        }
        if ((i & 128) == 0) {
            this.communityRating = null;
        } else {
            this.communityRating = d;
        }
        if ((i & 256) == 0) {
            this.contentRating = null;
        } else {
            this.contentRating = str4;
        }
        if ((i & 512) == 0) {
            this.addedAt = null;
        } else {
            this.addedAt = str5;
        }
        if ((i & 1024) == 0) {
            // Each decoded movie without images gets its own new Images rather than a shared one.
            this.images = new Images();
        } else {
            this.images = imageSet;
        }
        if ((i & 2048) == 0) {
            this.watchState = null;
        } else {
            this.watchState = watchState;
        }
        if ((i & 4096) == 0) {
            this.favorite = null;
        } else {
            this.favorite = bool;
        }
        if ((i & 8192) == 0) {
            this.mediaFiles = EmptyList.INSTANCE;
        } else {
            this.mediaFiles = list2;
        }
        if ((i & 16384) == 0) {
            this.studios = EmptyList.INSTANCE;
        } else {
            this.studios = list3;
        }
        // 32768 is bit 15, titlesYouMightLike; the order of the operands does not change the test.
        if ((32768 & i) == 0) {
            this.titlesYouMightLike = EmptyList.INSTANCE;
        } else {
            this.titlesYouMightLike = list4;
        }
        if ((i & 65536) == 0) {
            this.moreFromStudio = EmptyList.INSTANCE;
        } else {
            this.moreFromStudio = list5;
        }
    }

    /**
     * Every non-nullable reference argument is checked before any field is set, so a null title,
     * genres, images or list fails at once with that parameter's name. Nullable fields such as
     * sortTitle and favorite accept null.
     */
    public MovieDetail(long j, String str, String str2, Integer num, String str3, Integer num2, List genres, Double d, String str4, String str5, Images images, WatchState watchState, Boolean bool, List mediaFiles, List studios, List titlesYouMightLike, List moreFromStudio) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(genres, "genres");
        Intrinsics.checkNotNullParameter(images, "images");
        Intrinsics.checkNotNullParameter(mediaFiles, "mediaFiles");
        Intrinsics.checkNotNullParameter(studios, "studios");
        Intrinsics.checkNotNullParameter(titlesYouMightLike, "titlesYouMightLike");
        Intrinsics.checkNotNullParameter(moreFromStudio, "moreFromStudio");
        this.id = j;
        this.title = str;
        this.sortTitle = str2;
        this.year = num;
        this.overview = str3;
        this.runtimeMin = num2;
        this.genres = genres;
        this.communityRating = d;
        this.contentRating = str4;
        this.addedAt = str5;
        this.images = images;
        this.watchState = watchState;
        this.favorite = bool;
        this.mediaFiles = mediaFiles;
        this.studios = studios;
        this.titlesYouMightLike = titlesYouMightLike;
        this.moreFromStudio = moreFromStudio;
    }

    /**
     * Stops at the first field that differs. Boxed and reference fields go through
     * Intrinsics.areEqual, so two null years compare equal, while 0 and null do not.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MovieDetail)) {
            return false;
        }
        MovieDetail movieDetail = (MovieDetail) obj;
        if (this.id != movieDetail.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, movieDetail.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortTitle, movieDetail.sortTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, movieDetail.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, movieDetail.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeMin, movieDetail.runtimeMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.genres, movieDetail.genres)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.communityRating, movieDetail.communityRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentRating, movieDetail.contentRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedAt, movieDetail.addedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, movieDetail.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watchState, movieDetail.watchState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorite, movieDetail.favorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mediaFiles, movieDetail.mediaFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.studios, movieDetail.studios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titlesYouMightLike, movieDetail.titlesYouMightLike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreFromStudio, movieDetail.moreFromStudio)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with Long.hashCode(id), multiplies by 31 between fields and counts each null
        // optional field as 0. images and moreFromStudio are dereferenced directly, so they must
        // be non-null.
        int c = StringBuilderHelper.addStringHash(Long.hashCode(this.id) * 31, 31, this.title);
        String str = this.sortTitle;
        int hashCode = (c + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.year;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        String str2 = this.overview;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.runtimeMin;
        int d = DataStringUtils.addObjectHash((hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31, 31, this.genres);
        Double d2 = this.communityRating;
        int hashCode4 = (d + (d2 == null ? 0 : d2.hashCode())) * 31;
        String str3 = this.contentRating;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.addedAt;
        int hashCode6 = (((hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31) + this.images.hashCode()) * 31;
        WatchState watchState = this.watchState;
        int hashCode7 = (hashCode6 + (watchState == null ? 0 : watchState.hashCode())) * 31;
        Boolean bool = this.favorite;
        // moreFromStudio is added last with no trailing multiply, which closes the chain the same
        // way attemptId and lastPlayedAt close theirs elsewhere.
        return this.moreFromStudio.hashCode() + DataStringUtils.addObjectHash(DataStringUtils.addObjectHash(DataStringUtils.addObjectHash((hashCode7 + (bool != null ? bool.hashCode() : 0)) * 31, 31, this.mediaFiles), 31, this.studios), 31, this.titlesYouMightLike);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order after the opening text, closing with a ')'
        // character.
        StringBuilder sb = new StringBuilder("MovieDetail(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", sortTitle=");
        sb.append(this.sortTitle);
        sb.append(", year=");
        sb.append(this.year);
        sb.append(", overview=");
        sb.append(this.overview);
        sb.append(", runtimeMin=");
        sb.append(this.runtimeMin);
        sb.append(", genres=");
        sb.append(this.genres);
        sb.append(", communityRating=");
        sb.append(this.communityRating);
        sb.append(", contentRating=");
        sb.append(this.contentRating);
        sb.append(", addedAt=");
        sb.append(this.addedAt);
        sb.append(", images=");
        sb.append(this.images);
        sb.append(", watchState=");
        sb.append(this.watchState);
        sb.append(", favorite=");
        sb.append(this.favorite);
        sb.append(", mediaFiles=");
        sb.append(this.mediaFiles);
        sb.append(", studios=");
        sb.append(this.studios);
        sb.append(", titlesYouMightLike=");
        sb.append(this.titlesYouMightLike);
        sb.append(", moreFromStudio=");
        return StringBuilderHelper.appendObjectAndClose(sb, this.moreFromStudio, ')');
    }
}
