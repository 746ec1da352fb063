/*
 * Immutable decoded home-feed entry holding a required type string plus an optional movie and an
 * optional episode. Its only constructor takes a presence bitmask. It rejects input lacking
 * itemType and defaults the other two fields to null. Equality, hash and text form cover all three
 * fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class HomeItem {
    public static final HomeItemCompanion Companion = new HomeItemCompanion();

    public final String itemType;
    public final Movie2 movie;
    public final EpisodeWithContext episode;

    // Serializer constructor: bit 0 of i (itemType) is required, movie and episode default to null.
    public HomeItem(int i, String str, Movie2 movie, EpisodeWithContext episodeWithContext) {
        // Bit 0 must be set. Otherwise throwMissingFieldException reports the absent field against
        // HomeItemSerializer's descriptor and throws, so the throw null after it is never reached.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, HomeItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.itemType = str;
        if ((i & 2) == 0) {
            this.movie = null;
        } else {
            this.movie = movie;
        }
        if ((i & 4) == 0) {
            this.episode = null;
        } else {
            this.episode = episodeWithContext;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeItem)) {
            return false;
        }
        HomeItem item = (HomeItem) obj;
        if (!Intrinsics.areEqual(this.itemType, item.itemType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.movie, item.movie)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.episode, item.episode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // itemType is hashed with no null check, while movie and episode each add 0 when null. The
        // result is (itemType·31 + movie)·31 + episode.
        int hashCode = this.itemType.hashCode() * 31;
        Movie2 movie = this.movie;
        int i = 0;
        int hashCode2;
        if (movie == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = movie.hashCode();
        }
        int hashCode3 = (hashCode + hashCode2) * 31;
        EpisodeWithContext episodeWithContext = this.episode;
        if (episodeWithContext != null) {
            i = episodeWithContext.hashCode();
        }
        return hashCode3 + i;
    }

    public final String toString() {
        return "HomeItem(itemType=" + this.itemType + ", movie=" + this.movie + ", episode=" + this.episode + ")";
    }
}
