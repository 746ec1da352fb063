/*
 * Represents one season, with id and seasonNumber required and name, overview, airDate, episode
 * counts and images optional, plus value equality, hashing and a text form. The mask constructor
 * gives each absent optional field a default: null for most, 0L for episodeCount and a new Images
 * for images. The one-argument constructor builds the same defaults around an id, with
 * seasonNumber 0.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class Season {
    public static final SeasonCompanion Companion = new SeasonCompanion();
    public final String airDate;
    public final long episodeCount;
    public final long id;
    public final Images images;
    public final String name;
    public final String overview;
    public final int seasonNumber;
    public final Long unwatchedEpisodeCount;

    // Bits of mask mark which fields were present in the decoded input.
    public Season(int mask, long id, int seasonNumber, String name, String overview, String airDate, long episodeCount,
            Long unwatchedEpisodeCount, Images images) {
        // Bits 1 and 2 are id and seasonNumber. Mask 35 (1+2+32) passes the 3 check and keeps
        // episodeCount (35 & 32 = 32). It defaults name, overview, airDate and
        // unwatchedEpisodeCount to null and images to a new Images.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, SeasonSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.seasonNumber = seasonNumber;
        if ((mask & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((mask & 8) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((mask & 16) == 0) {
            this.airDate = null;
        } else {
            this.airDate = airDate;
        }
        // episodeCount is a primitive long, so absence becomes 0L rather than null.
        // unwatchedEpisodeCount is a nullable Long and so can tell absent apart from zero.
        if ((mask & 32) == 0) {
            this.episodeCount = 0L;
        } else {
            this.episodeCount = episodeCount;
        }
        if ((mask & 64) == 0) {
            this.unwatchedEpisodeCount = null;
        } else {
            this.unwatchedEpisodeCount = unwatchedEpisodeCount;
        }
        // Each Season built without images gets its own new Images object rather than a shared
        // one.
        if ((mask & 128) == 0) {
            this.images = new Images();
            return;
        }
        this.images = images;
    }

    /**
     * Produces the same field values as the mask constructor called with mask 3 and seasonNumber
     * 0.
     */
    public Season(long id) {
        Images images = new Images();
        this.id = id;
        this.seasonNumber = 0;
        this.name = null;
        this.overview = null;
        this.airDate = null;
        this.episodeCount = 0L;
        this.unwatchedEpisodeCount = null;
        this.images = images;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Season)) {
            return false;
        }

        Season season = (Season) obj;
        if (this.id != season.id) {
            return false;
        }
        if (this.seasonNumber != season.seasonNumber) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, season.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, season.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.airDate, season.airDate)) {
            return false;
        }
        if (this.episodeCount != season.episodeCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unwatchedEpisodeCount, season.unwatchedEpisodeCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.images, season.images);
    }

    @Override
    public final int hashCode() {
        // Combines all eight fields with a multiply by 31 between each. Primitives go through
        // Long.hashCode and Integer.hashCode, nullable fields add 0 when null, and images is
        // dereferenced directly.
        int i = Long.hashCode(this.id) * 31;
        int mixed = (i + Integer.hashCode(this.seasonNumber)) * 31;
        String name = this.name;
        int i1 = (mixed + (name == null ? 0 : name.hashCode())) * 31;
        String overview = this.overview;
        int i2 = (i1 + (overview == null ? 0 : overview.hashCode())) * 31;
        String airDate = this.airDate;
        int mixHashLong = ((i2 + (airDate == null ? 0 : airDate.hashCode())) * 31 + Long.hashCode(this.episodeCount)) * 31;

        Long l = this.unwatchedEpisodeCount;
        int i3 = (mixHashLong + (l != null ? l.hashCode() : 0)) * 31;
        return this.images.hashCode() + i3;
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("Season(id=");
        m.append(this.id);
        m.append(", seasonNumber=");
        m.append(this.seasonNumber);
        m.append(", name=");
        m.append(this.name);
        m.append(", overview=");
        m.append(this.overview);
        m.append(", airDate=");
        m.append(this.airDate);
        m.append(", episodeCount=");
        m.append(this.episodeCount);
        m.append(", unwatchedEpisodeCount=");
        m.append(this.unwatchedEpisodeCount);
        m.append(", images=");
        m.append(this.images);
        m.append(')');
        return m.toString();
    }
}
