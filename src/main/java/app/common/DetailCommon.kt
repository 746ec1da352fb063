package app.common

import api.Episode
import api.ItemKind
import api.MediaFile
import api.MovieDetail
import api.Season
import api.SeriesDetail
import app.paging.PagedDataSource
import app.player.PlayerHub
import app.quicksilver.QuicksilverQueueItem

/** The session cache key of a movie or series detail. */
fun detailCacheKey(itemId: Long, itemType: String): String = "detail:$itemType:$itemId"

/** The title of a season: its own name, else "Specials" for season 0, else "Season N". */
fun seasonTitle(season: Season): String =
    season.name?.takeIf { it.isNotBlank() }
        ?: if (season.seasonNumber == 0) "Specials" else "Season ${season.seasonNumber}"

/**
 * The queue item that plays [episode] from [positionMs]; its subtitle joins the series title and
 * "S01E05".
 */
fun episodeQueueItem(episode: Episode, series: SeriesDetail, season: Season, positionMs: Long): QuicksilverQueueItem {
    val code = String.format("S%02dE%02d", season.seasonNumber, episode.episodeNumber)
    val subtitle = listOfNotNull(series.title, code).joinToString(" \u00b7 ")
    val duration = episode.durationMs ?: episode.watchState?.durationMs?.takeIf { it > 0L }
    // 524096 keeps subtitle and media files and leaves the file choice and frame rate unset.
    return QuicksilverQueueItem(ItemKind.Episode, episode.id, episode.title, subtitle, duration, positionMs, null, episode.mediaFiles, null, 524096)
}

/** The queue item that plays [movie] from [positionMs], with [file] chosen or the server's choice. */
fun movieQueueItem(movie: MovieDetail, positionMs: Long, file: MediaFile?): QuicksilverQueueItem {
    val duration = movie.watchState?.durationMs?.takeIf { it > 0L } ?: file?.durationMs?.takeIf { it > 0L }
    // 524032 keeps subtitle, file choice and media files and leaves the frame rate unset.
    return QuicksilverQueueItem(ItemKind.Movie, movie.id, movie.title, movie.year?.toString(), duration, positionMs, file?.id, movie.mediaFiles, null, 524032)
}

/** The playback queue of the player. */
fun queueOf(player: PlayerHub): PagedDataSource = player.component()
