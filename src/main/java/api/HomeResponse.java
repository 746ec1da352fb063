/*
 * Holds the six lists that make up a home screen response, and each list defaults to empty when
 * its bit in the constructor mask is clear. The static childSerializers array supplies one lazily
 * created serializer per list in field order. equals, hashCode and toString all cover the same six
 * fields.
 */
package api;

import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import java.util.List;

import format.StringBuilders;
import hashing.HashCodes;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class HomeResponse {
    public static final HomeResponseCompanion Companion = new HomeResponseCompanion();
    /**
     * PUBLICATION mode lets concurrent first reads each run a factory, but only one result is kept
     * for every later read.
     */
    public static final Lazy[] childSerializers;
    public final List<HomeItem> continueWatching;
    public final List<EpisodeWithContext> nextUp;
    public final List trendingMovies;
    public final List trendingShows;
    public final List<Movie2> recentMovies;
    public final List<Series> recentShows;

    static {
        SerializerProvider firstFactory = new SerializerProvider(5);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        childSerializers = new Lazy[]{LazyKt.lazy(mode, firstFactory), LazyKt.lazy(mode, new SerializerProvider(6)), LazyKt.lazy(mode, new SerializerProvider(7)),
                LazyKt.lazy(mode, new SerializerProvider(8)), LazyKt.lazy(mode, new SerializerProvider(9)), LazyKt.lazy(mode, new SerializerProvider(10))};
    }

    // Each bit of presentFields marks a list that was given; missing lists become empty.
    public HomeResponse(int presentFields, List continueWatching, List nextUp, List trendingMovies, List trendingShows, List recentMovies, List recentShows) {
        // For example, presentFields 3 sets bits 1 and 2, so continueWatching and nextUp come from
        // the arguments and the other four lists become the shared empty list. A list passed with
        // its bit set is stored as given.
        EmptyList empty = EmptyList.INSTANCE;
        if ((presentFields & 1) == 0) {
            this.continueWatching = empty;
        } else {
            this.continueWatching = continueWatching;
        }
        if ((presentFields & 2) == 0) {
            this.nextUp = empty;
        } else {
            this.nextUp = nextUp;
        }
        if ((presentFields & 4) == 0) {
            this.trendingMovies = empty;
        } else {
            this.trendingMovies = trendingMovies;
        }
        if ((presentFields & 8) == 0) {
            this.trendingShows = empty;
        } else {
            this.trendingShows = trendingShows;
        }
        if ((presentFields & 0x10) == 0) {
            this.recentMovies = empty;
        } else {
            this.recentMovies = recentMovies;
        }
        if ((presentFields & 0x20) == 0) {
            this.recentShows = empty;
            return;
        }
        this.recentShows = recentShows;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeResponse)) {
            return false;
        }
        HomeResponse homeResponse = (HomeResponse) o;
        // Lists are compared with their own equals, so two responses match when all six lists hold
        // equal elements in the same order.
        return Intrinsics.areEqual(this.continueWatching, homeResponse.continueWatching) && Intrinsics.areEqual(this.nextUp, homeResponse.nextUp) && Intrinsics.areEqual(this.trendingMovies, homeResponse.trendingMovies) && Intrinsics.areEqual(this.trendingShows, homeResponse.trendingShows) && Intrinsics.areEqual(this.recentMovies, homeResponse.recentMovies) && Intrinsics.areEqual(this.recentShows, homeResponse.recentShows);
    }

    @Override
    public final int hashCode() {
        // Starts from continueWatching's hash times 31, then passes the running value, the
        // multiplier 31 and each next list to HashCodes.accumulate in field order; recentShows'
        // hash is added last.
        int combined = HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(HashCodes.accumulate(this.continueWatching.hashCode() * 31, 31, this.nextUp), 31, this.trendingMovies), 31, this.trendingShows), 31, this.recentMovies);
        return this.recentShows.hashCode() + combined;
    }

    @Override
    public final String toString() {
        List list = this.continueWatching;
        List list2 = this.nextUp;
        List list3 = this.trendingMovies;
        List list4 = this.trendingShows;
        List list5 = this.recentMovies;
        List list6 = this.recentShows;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HomeResponse(continueWatching=");
        stringBuilder.append(list);
        stringBuilder.append(", nextUp=");
        stringBuilder.append(list2);
        stringBuilder.append(", trendingMovies=");
        stringBuilder.append(list3);
        stringBuilder.append(", trendingShows=");
        stringBuilder.append(list4);
        stringBuilder.append(", recentMovies=");
        stringBuilder.append(list5);
        stringBuilder.append(", recentShows=");
        // The last list and the closing parenthesis go to StringBuilders.finish rather than being
        // appended here.
        return StringBuilders.finish(stringBuilder, list6, ')');
    }
}
