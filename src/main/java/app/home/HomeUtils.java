/*
 * Builds home screen pieces from API data: movie and series cards, episode subtitles, episode
 * images and posters, and remaining-time text, plus leanback rows from HomeRowContent and a string
 * key per card. The episode image helpers treat an ImageInfo marked unavailable as absent and fall
 * back through episode, season or series images in a fixed order. The text helpers return null
 * rather than an empty string, and remainingTime feeds its result through formatDuration.
 */
package app.home;

import api.ApiClient;
import api.EpisodeWithContext;
import api.ImageInfo;
import api.Images;
import api.Movie2;
import api.Series;
import api.WatchState;

import kotlin.Pair;
import app.catalog.CatalogEntry;
import app.catalog.Playback;
import app.catalog.MovieId;
import app.catalog.QuicksilverCard;
import app.catalog.SeriesId;
import app.collections.ArrayUtils;
import app.collections.ListUtils;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.grid.ItemAdapter;
import app.math.MathUtils;
import app.playback.Playbacks;
import app.quicksilver.PosterPrefetchWindow;
import app.rows.RowHeader;
import app.screens.ComposeLambdas;
import app.text.StringUtils;
import app.ui.UiHelpers;

import android.content.Context;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public abstract class HomeUtils {

    /**
     * Shared Compose content rendered by HomeFragment.
     */
    public static final ComposableLambdaImpl homeContent = new ComposableLambdaImpl(1559009235, false, new ComposeLambdas(12, (byte) 0));
    public static final PosterPrefetchWindow posterPrefetchWindow = new PosterPrefetchWindow(12, 7, 1);

    /** Stable key of a home card, or null for card types without one. */
    public static final String cardKey(Object card) {
        // Quicksilver cards are keyed by their catalog entry type and id, e.g. a movie with id 7
        // gives "movie:7".
        if (card instanceof QuicksilverCard) {
            CatalogEntry id = ((QuicksilverCard) card).item;
            if (id instanceof MovieId) {
                return "movie:" + ((MovieId) id).id;
            }
            if (id instanceof SeriesId) {
                return "series:" + ((SeriesId) id).id;
            }
            if (id instanceof Playback) {
                Playback entryId = (Playback) id;
                // Playback entries use the queue item's API type value and id, joined by a colon.
                return entryId.queueItem.itemType.apiValue + ":" + entryId.queueItem.itemId;
            }
            // Other catalog entries fall back to their own string form.
            return id.toString();
        }
        if (card instanceof LiveChannelCard) {
            return "live:" + ((LiveChannelCard) card).channelId;
        }
        if (card instanceof KeyedCard) {
            return ((KeyedCard) card).getKey();
        }
        // Cards of any other type have no key.
        return null;
    }

    /**
     * Builds a movie card: the year becomes text or null, the poster URL is requested at width 342
     * only when a poster exists, the aspect ratio falls back to 2/3 without a poster or ratio, and
     * progress and played come from the watch state, else 0 and false; time is passed to
     * Playbacks.forMovie.
     */
    public static final QuicksilverCard movieCard(final Movie2 movie, final ApiClient apiClient, final long time) {
        final Images images = movie.images;
        final WatchState watchState = movie.watchState;
        final ImageInfo poster = images.poster;
        final Integer year = movie.year;
        Double aspectRatio;
        // 3072 is the default-argument mask of the trailing constructor parameters
        return new QuicksilverCard(movie.title, year != null ? String.valueOf(year.intValue()) : null, 2131231185, poster != null ? UiHelpers.imageUrl(poster, apiClient, "movie", movie.id, "poster", 342) : null, poster != null ? poster.blurhash : null, (poster == null || (aspectRatio = poster.aspectRatio) == null) ? 0.6666666666666666d : aspectRatio.doubleValue(), watchState != null ? UiHelpers.watchProgress(watchState) : 0, watchState != null && watchState.played, new MovieId(movie.id), null, null, Playbacks.forMovie(movie, time), 3072);
    }

    /**
     * Same as movieCard but for series: progress is always 0, played always false, and the set
     * goes with time to Playbacks.forSeries.
     */
    public static final QuicksilverCard seriesCard(final Series series, final ApiClient apiClient, final long time, final Set set) {
        final ImageInfo poster = series.images.poster;
        final Integer year = series.year;
        Double aspectRatio;
        // 3328 is the default-argument mask of the trailing constructor parameters
        return new QuicksilverCard(series.title, year != null ? String.valueOf(year.intValue()) : null, 2131231184, poster != null ? UiHelpers.imageUrl(poster, apiClient, "series", series.id, "poster", 342) : null, poster != null ? poster.blurhash : null, (poster == null || (aspectRatio = poster.aspectRatio) == null) ? 0.6666666666666666d : aspectRatio.doubleValue(), 0, false, new SeriesId(series.id), null, null, Playbacks.forSeries(series, time, set), 3328);
    }

    /**
     * Chooses the row type in priority order: tonight content gives a NumberedChannel, a live row
     * gives a ShowRowPresenter whose presenter comes from the factory, anything else a ListRow
     * with the given presenter.
     */
    public static final Row createRow(HomeRowContent homeRowContent, Presenter presenter, ViewModelFactory viewModelFactory) {
        TonightContent tonightContent = homeRowContent.tonight;
        List cards = homeRowContent.cards;
        String title = homeRowContent.title;
        if (tonightContent != null) {
            return new NumberedChannel(new RowHeader(5, title, false), tonightContent);
        }
        if (homeRowContent.live) {
            ItemAdapter itemAdapter = new ItemAdapter((Presenter) viewModelFactory.invoke());
            ArrayList liveCards = new ArrayList();
            // Live rows keep only LiveChannelCard items; any other card is dropped.
            for (Object obj : cards) {
                if (obj instanceof LiveChannelCard) {
                    liveCards.add(obj);
                }
            }
            itemAdapter.addItems(liveCards);
            return new ShowRowPresenter(new RowHeader(5, title, false), itemAdapter);
        }
        ItemAdapter arrayObjectAdapter = new ItemAdapter(presenter);
        ArrayList arrayList = new ArrayList();
        // Plain rows keep only QuicksilverCard items.
        for (Object obj : cards) {
            if (obj instanceof QuicksilverCard) {
                arrayList.add(obj);
            }
        }
        arrayObjectAdapter.addItems(arrayList);
        return new ListRow(new RowHeader(5, title, false), arrayObjectAdapter);
    }

    /**
     * Builds "Series - SxxEyy" text, e.g. season 1, episodes 2 to 3 of "Show" gives "Show -
     * S01E02-E03"; without a season number the code starts at E02.
     */
    public static final String episodeSubtitle(EpisodeWithContext episodeWithContext) {
        StringBuilder sb = new StringBuilder();
        Number seasonNumber = episodeWithContext.seasonNumber;
        if (seasonNumber != null) {
            sb.append(String.format("S%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seasonNumber.intValue())}, 1)));
        }
        sb.append(String.format("E%02d", Arrays.copyOf(new Object[]{Integer.valueOf(episodeWithContext.episodeNumber)}, 1)));
        Number episodeNumberEnd = episodeWithContext.episodeNumberEnd;
        if (episodeNumberEnd != null) {
            sb.append(String.format("-E%02d", Arrays.copyOf(new Object[]{Integer.valueOf(episodeNumberEnd.intValue())}, 1)));
        }
        String string = sb.toString();
        if (StringUtils.isBlank(string)) {
            string = null;
        }
        // Null parts are left out, so a missing series title leaves only the episode code.
        String joined = ListUtils.joinToString(ArrayUtils.filterNotNull(new String[]{episodeWithContext.seriesTitle, string}), " - ", null, null, null, 62);
        // Blank joined text is reported as null, not as an empty string.
        if (StringUtils.isBlank(joined)) {
            return null;
        }
        return joined;
    }

    /** Episode thumb, else the series backdrop, else the series thumb, paired with its URL. */
    public static final Pair episodeImage(ApiClient apiClient, EpisodeWithContext episodeWithContext, int width) {
        Long seriesId = episodeWithContext.seriesId;
        ImageInfo thumb = episodeWithContext.images.thumb;
        // An image marked unavailable counts as absent, here and in each fallback below.
        if (thumb != null && !thumb.available) {
            thumb = null;
        }
        if (thumb != null) {
            return new Pair(thumb, UiHelpers.imageUrl(thumb, apiClient, "episode", episodeWithContext.id, "thumb", width));
        }
        // Series fallbacks need a series id to build their URLs; without one, a missing thumb ends
        // the search.
        if (seriesId != null) {
            Images seriesImages = episodeWithContext.seriesImages;
            ImageInfo backdrop = seriesImages.backdrop;
            if (backdrop != null && !backdrop.available) {
                backdrop = null;
            }
            if (backdrop != null) {
                return new Pair(backdrop, UiHelpers.imageUrl(backdrop, apiClient, "series", seriesId, "backdrop", width));
            }
            ImageInfo seriesThumb = seriesImages.thumb;
            if (seriesThumb != null && !seriesThumb.available) {
                seriesThumb = null;
            }
            if (seriesThumb != null) {
                return new Pair(seriesThumb, UiHelpers.imageUrl(seriesThumb, apiClient, "series", seriesId, "thumb", width));
            }
        }
        // Both halves are null when no usable image exists.
        return new Pair(null, null);
    }

    /** First available poster of the episode, its season or its series. */
    public static final HomeImage episodePoster(EpisodeWithContext episodeWithContext) {
        ImageInfo episodeImage = episodeWithContext.images.poster;
        if (episodeImage != null && !episodeImage.available) {
            episodeImage = null;
        }
        HomeImage episodePoster = episodeImage != null ? new HomeImage(episodeImage, "episode", episodeWithContext.id) : null;
        ImageInfo seasonPoster = episodeWithContext.seasonImages.poster;
        if (seasonPoster != null && !seasonPoster.available) {
            seasonPoster = null;
        }
        // Season and series posters also need their own id, otherwise they are skipped.
        HomeImage seasonImage = (seasonPoster == null || episodeWithContext.seasonId == null) ? null : new HomeImage(seasonPoster, "season", episodeWithContext.seasonId.longValue());
        ImageInfo seriesPoster = episodeWithContext.seriesImages.poster;
        if (seriesPoster != null && !seriesPoster.available) {
            seriesPoster = null;
        }
        HomeImage seriesImage = (seriesPoster == null || episodeWithContext.seriesId == null) ? null : new HomeImage(seriesPoster, "series", episodeWithContext.seriesId.longValue());
        // filterNotNull keeps the episode, season, series order, so the first survivor is the most
        // specific poster.
        List posters = ArrayUtils.filterNotNull(new HomeImage[]{episodePoster, seasonImage, seriesImage});
        if (!posters.isEmpty()) {
            return (HomeImage) ListUtils.first(posters);
        }
        return null;
    }

    public static final String remainingTime(Context context, WatchState watchState, long runtimeMs) {
        long remaining = 0L;
        // Played items and missing watch state leave remaining at 0, which formatDuration turns
        // into null.
        if (watchState != null && !watchState.played) {
            long position = watchState.positionMs;
            long duration = watchState.durationMs;
            // A positive duration from the watch state overrides the runtime passed in.
            Long knownDuration = duration > 0L ? Long.valueOf(duration) : null;
            if (knownDuration != null) {
                runtimeMs = knownDuration.longValue();
            }
            // Remaining time counts only once playback has started and before the end, e.g.
            // runtime 5,400,000 ms at position 1,800,000 leaves 3,600,000.
            if (position > 0L && runtimeMs > position) {
                remaining = runtimeMs - position;
            }
        }
        String formatted = formatDuration(context, remaining);
        if (formatted != null) {
            return context.getString(2131886883, formatted);
        }
        return null;
    }

    /** Formats a positive duration as whole minutes (at least one), switching to hours and minutes from an hour on. */
    public static final String formatDuration(Context context, long durationMs) {
        // Positive durations round to whole minutes with a floor of one, e.g. 20,000 ms is 0.33
        // minutes, rounds to 0, and shows as 1.
        long minutes = durationMs <= 0 ? 0L : Math.max(1L, MathUtils.roundToLong(durationMs / 60000.0d));
        Long positiveMinutes = minutes > 0 ? Long.valueOf(minutes) : null;
        if (positiveMinutes == null) {
            return null;
        }
        long totalMinutes = positiveMinutes.longValue();
        // Under an hour only minutes are shown; from 60 minutes on, e.g. 90, the value splits into
        // 1 hour and 30 minutes.
        if (totalMinutes < 60) {
            return context.getString(2131886884, Integer.valueOf((int) totalMinutes));
        }
        return context.getString(2131886882, Integer.valueOf((int) (totalMinutes / 60)), Integer.valueOf((int) (totalMinutes % 60)));
    }
}
