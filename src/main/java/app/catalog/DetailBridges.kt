package app.catalog

import api.ApiClient
import api.EpisodeTarget
import api.Episode
import api.ImageInfo
import api.MediaFile
import api.MediaStream
import api.MediaType
import api.MovieDetail
import api.Season
import api.SeriesDetail
import app.paging.PagedDataSource
import app.quicksilver.SessionState
import app.quicksilver.SizedList
import app.quicksilver.TimedCache
import kotlinx.coroutines.flow.StateFlow
import org.daldano.androidtv.ui.AsyncImageView
import java.util.Locale

// The names the detail and season screens read, over the session, cache, queue and api models.

/** The session manager's state flow, typed: the current session, or null when signed out. */
@Suppress("UNCHECKED_CAST")
internal val StateFlow<*>.sessionState: StateFlow<SessionState?>
    get() = this as StateFlow<SessionState?>

/** A session is told apart from the ones before it by its generation. */
internal val SessionState.sessionId: Long get() = generation

internal val SessionState.id: Long get() = generation

/** The current session, as the card menu and the discover requests read it. */
internal val StateFlow<*>.sessionToken: StateFlow<SessionState?>
    get() = this as StateFlow<SessionState?>

internal fun TimedCache.get(generation: Long, key: String): Any? = read(generation, key)

internal fun TimedCache.put(key: String, generation: Long, value: Any, currentGeneration: Long) =
    write(key, generation, value, currentGeneration)

internal fun TimedCache.remove(key: String) = invalidate(key)

/** Empties the playback queue. */
internal fun PagedDataSource.clear() = reset()

/** Appends a list of queue items to the playback queue. */
internal fun PagedDataSource.add(items: SizedList) = addSource(items)

internal fun PagedDataSource.enqueue(items: SizedList) = addSource(items)

internal fun AsyncImageView.cancelLoad() = clear()

internal val WatchedTarget.watched: Boolean get() = played
internal val WatchedTarget.kind: MediaType get() = itemType
internal val WatchedTarget.id: Long get() = itemId

internal val QuicksilverEpisodeRow.primaryItem get() = primaryQueueItem
internal val QuicksilverEpisodeRow.badge: String get() = detail

internal operator fun EpisodeRowImage.component1(): ImageInfo = info
internal operator fun EpisodeRowImage.component2(): String = itemType
internal operator fun EpisodeRowImage.component3(): Long = itemId
internal operator fun EpisodeRowImage.component4(): String = kind

internal val Episode.number: Int get() = episodeNumber
internal val Episode.endNumber: Int? get() = episodeNumberEnd
internal val Episode.runtimeMs: Long? get() = durationMs
internal val Season.number: Int get() = seasonNumber
internal val Season.premiereDate: String? get() = airDate
internal val Season.unwatchedCount: Long? get() = unwatchedEpisodeCount
internal val SeriesDetail.officialRating: String? get() = contentRating
internal val SeriesDetail.unwatchedCount: Long? get() = unwatchedEpisodeCount
internal val MovieDetail.officialRating: String? get() = contentRating
internal val MovieDetail.runtimeMinutes: Int? get() = runtimeMin
internal val ImageInfo.blurHash: String? get() = blurhash
internal val MediaFile.name: String? get() = versionName
internal val MediaFile.format: String get() = container ?: ""
internal val MediaStream.type: String get() = kind
internal val MediaStream.videoRange: String? get() = hdrFormat

internal fun SeriesDetail.copy(favorite: Boolean?): SeriesDetail = SeriesDetail(
    id, title, sortTitle, year, overview, status, genres, communityRating, contentRating, addedAt, images,
    unwatchedEpisodeCount, latestEpisodeAddedAt, favorite, seasons, studios, titlesYouMightLike, moreFromStudio,
)

internal fun MovieDetail.copy(favorite: Boolean?): MovieDetail = MovieDetail(
    id, title, sortTitle, year, overview, runtimeMin, genres, communityRating, contentRating, addedAt, images,
    watchState, favorite, mediaFiles, studios, titlesYouMightLike, moreFromStudio,
)

/** The episode a series plays next, with what playing it means ("resume", "playNext", ...). */
internal suspend fun ApiClient.getSeriesTarget(seriesId: Long): EpisodeTarget = getPlaybackTarget(seriesId)

/** The episodes of one season of a series. */
internal suspend fun ApiClient.getEpisodes(@Suppress("UNUSED_PARAMETER") seriesId: Long, seasonId: Long): List<Episode> =
    getSeasonEpisodes(seasonId)

/** The community rating chip, e.g. "7.4"; none without a positive rating. */
internal fun communityChip(rating: Double?): QuicksilverChip? =
    rating?.takeIf { it > 0.0 }?.let { IconChip(String.format(Locale.ROOT, "%.1f", it)) }

/** A runtime in minutes as "48m" or "1h 42m" ("2h" on the hour); none for zero or less. */
internal fun runtimeLabel(minutes: Long): String? = when {
    minutes <= 0L -> null
    minutes < 60L -> "${minutes}m"
    minutes % 60L == 0L -> "${minutes / 60L}h"
    else -> "${minutes / 60L}h ${minutes % 60L}m"
}

/** A play action's label with its episode, e.g. "Resume S2:E5"; the bare label without one. */
internal fun episodeActionLabel(label: String, episode: api.EpisodeWithContext?): String {
    if (episode == null) return label
    val season = episode.seasonNumber
    return if (season != null) "$label S$season:E${episode.episodeNumber}" else "$label E${episode.episodeNumber}"
}

/** Values of the season screen's episode rows. */
object EpisodeRowValues {
    /** Watched share of an episode, 0 to 100; 0 without a known duration. */
    fun progressPercent(state: api.WatchState): Int =
        if (state.durationMs > 0L) (state.positionMs * 100L / state.durationMs).toInt().coerceIn(0, 100) else 0

    /** The URL of an item image, or null when the server has none. */
    fun imageUrl(info: ImageInfo, api: ApiClient, itemType: String, itemId: Long, kind: String, width: Int): String? =
        app.image.buildImageUrl(info, api, itemType, itemId, kind, width)
}
