/*
 * Holds optional poster-card metadata as an immutable value. Equality and hashing cover all six
 * fields, and a null field equals only another null. A second constructor takes a bit mask that
 * leaves chosen fields null.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Display metadata for a poster card. Every field may be null.
 */

public final class QuicksilverCardInfo {
    public final Integer year;
    public final Integer runtimeMin;
    public final String contentRating;
    public final String genre;
    public final Double communityRating;
    public final Integer remainingMin;

    public QuicksilverCardInfo(Integer year, Integer runtimeMin, String contentRating, String genre,
            Double communityRating, Integer remainingMin) {
        this.year = year;
        this.runtimeMin = runtimeMin;
        this.contentRating = contentRating;
        this.genre = genre;
        this.communityRating = communityRating;
        this.remainingMin = remainingMin;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuicksilverCardInfo)) {
            return false;
        }
        QuicksilverCardInfo other = (QuicksilverCardInfo) o;
        if (!Intrinsics.areEqual(year, other.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(runtimeMin, other.runtimeMin)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentRating, other.contentRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(genre, other.genre)) {
            return false;
        }
        if (!Intrinsics.areEqual(communityRating, other.communityRating)) {
            return false;
        }
        if (!Intrinsics.areEqual(remainingMin, other.remainingMin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer year = this.year;
        // Each null field adds 0 before the running total is multiplied by 31. Example: with only
        // year 2020 set, the result is 2020 times 31 to the fifth power, wrapped to int.
        int i = (year == null ? 0 : year.hashCode()) * 31;
        Integer runtimeMin = this.runtimeMin;
        int i1 = (i + (runtimeMin == null ? 0 : runtimeMin.hashCode())) * 31;
        String contentRating = this.contentRating;
        int i2 = (i1 + (contentRating == null ? 0 : contentRating.hashCode())) * 31;
        String genre = this.genre;
        int i3 = (i2 + (genre == null ? 0 : genre.hashCode())) * 31;
        Double communityRating = this.communityRating;
        int i4 = (i3 + (communityRating == null ? 0 : communityRating.hashCode())) * 31;
        Integer remainingMin = this.remainingMin;
        return i4 + (remainingMin != null ? remainingMin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "QuicksilverCardInfo(year=" + year + ", runtimeMin=" + runtimeMin + ", contentRating=" + contentRating
                + ", genre=" + genre + ", communityRating=" + communityRating + ", remainingMin=" + remainingMin + ")";
    }

    /** Default-argument constructor: each set bit of [mask] leaves its field null. */
    public QuicksilverCardInfo(Integer year, String contentRating, String genre, Double communityRating, int mask) {
        // Bits 1, 4, 8 and 0x10 clear year, contentRating, genre and communityRating. runtimeMin
        // and remainingMin are always null on this path, whatever the mask. Example: mask 5 (1
        // plus 4) drops year and contentRating but keeps genre and communityRating.
        this((mask & 1) != 0 ? null : year, null, (mask & 4) != 0 ? null : contentRating,
                (mask & 8) != 0 ? null : genre, (mask & 0x10) != 0 ? null : communityRating, null);
    }
}
