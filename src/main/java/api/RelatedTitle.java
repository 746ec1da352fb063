/*
 * Describes one related title by type, id, titles, year, genres, rating and images, and gives
 * value equality, hashing and a text form over all eight fields. Instances come only from a
 * presence-mask constructor, which requires type, id, title and sort title and supplies defaults
 * for the rest. In the static childSerializers array, only position 5 (genres) holds a lazily
 * created serializer.
 */
package api;

import kotlin.collections.EmptyList;
import app.dispatch.StringBuilderHelper;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.fonts.DataStringUtils;

/** A related title with its type, id, titles, year, genres, rating and images. */
public final class RelatedTitle {
    public static final RelatedTitleCompanion Companion = new RelatedTitleCompanion();
    public static final Lazy[] childSerializers;
    public final String itemType;
    public final long id;
    public final String title;
    public final String sortTitle;
    public final Integer year;
    public final List genres;
    public final Double communityRating;
    public final Images images;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // Positions follow field order and the other seven entries are null. PUBLICATION mode lets
        // a racing first read run the provider more than once, while all readers see one stored
        // value.
        childSerializers = new Lazy[]{null, null, null, null, null, LazyKt.lazy(lazyMode, new SerializerProvider(23)), null, null};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelatedTitle)) {
            return false;
        }
        RelatedTitle relatedTitle = (RelatedTitle) obj;
        // year and communityRating are compared as boxed values through equals, so two NaN ratings
        // count as equal while 0.0 and -0.0 differ.
        if (Intrinsics.areEqual(this.itemType, relatedTitle.itemType) && this.id == relatedTitle.id && Intrinsics.areEqual(this.title, relatedTitle.title) && Intrinsics.areEqual(this.sortTitle, relatedTitle.sortTitle) && Intrinsics.areEqual(this.year, relatedTitle.year) && Intrinsics.areEqual(this.genres, relatedTitle.genres) && Intrinsics.areEqual(this.communityRating, relatedTitle.communityRating) && Intrinsics.areEqual(this.images, relatedTitle.images)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Chains itemType, id, title and sortTitle through the mixing helpers, scaling each stage
        // by 31. A null year or rating adds 0, and the images hash is added last.
        int hash = StringBuilderHelper.mixString(StringBuilderHelper.mixString(DataStringUtils.mixLong(this.itemType.hashCode() * 31, 31, this.id), 31, this.title), 31, this.sortTitle);
        Integer year = this.year;
        int genresHash = DataStringUtils.mixList((hash + (year == null ? 0 : year.hashCode())) * 31, 31, this.genres);
        Double rating = this.communityRating;
        return this.images.hashCode() + ((genresHash + (rating != null ? rating.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Built by plain concatenation, so a null year, rating or sort title prints as null.
        return "RelatedTitle(itemType=" + this.itemType + ", id=" + this.id + ", title=" + this.title + ", sortTitle=" + this.sortTitle + ", year=" + this.year + ", genres=" + this.genres + ", communityRating=" + this.communityRating + ", images=" + this.images + ")";
    }

    /**
     * Bits 0 to 3 (mask 15) must all be set. For example, seen = 7 lacks bit 3 and throws. Bits 4
     * to 7 fall back to null year, empty genres, null rating and an empty Images.
     */
    public RelatedTitle(int seen, String itemType, long id, String title, String sortTitle, Integer year, List genres, Double communityRating, Images images) {
        if (15 != (seen & 15)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RelatedTitleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemType = itemType;
        this.id = id;
        this.title = title;
        this.sortTitle = sortTitle;
        if ((seen & 16) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seen & 32) == 0) {
            // Every absent genres value shares the single empty list instance.
            this.genres = EmptyList.INSTANCE;
        } else {
            this.genres = genres;
        }
        if ((seen & 64) == 0) {
            this.communityRating = null;
        } else {
            this.communityRating = communityRating;
        }
        if ((seen & 128) == 0) {
            // Unlike genres, each absent images value gets a fresh Images object from its
            // no-argument constructor.
            this.images = new Images();
        } else {
            this.images = images;
        }
    }
}
