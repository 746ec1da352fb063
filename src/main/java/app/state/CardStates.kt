package app.state

import api.Movie2
import api.Series
import app.catalog.CardBadges
import java.time.Instant

/** How long after it was added an item counts as new. */
private const val NEW_WINDOW_MS = 7L * 24 * 60 * 60 * 1000

private fun addedRecently(addedAt: String?, now: Long): Boolean {
    val added = addedAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: return false
    return now - added in 0 until NEW_WINDOW_MS
}

/** Badges of a movie card: new while recently added and not yet played. */
fun movieCardState(movie: Movie2, now: Long): CardBadges {
    val isNew = movie.watchState?.played != true && addedRecently(movie.addedAt, now)
    return if (isNew) CardBadges(true, null) else CardBadges.DEFAULT
}

/**
 * Badges of a series card: its unwatched episode count, and new while its latest episode (or the
 * series) was added recently, unless the series is in [seen].
 */
fun seriesCardState(series: Series, now: Long, seen: Set<*>): CardBadges {
    val unwatched = series.unwatchedEpisodeCount?.takeIf { it > 0 }?.toInt()
    val isNew = series.id !in seen && "series:${series.id}" !in seen &&
        addedRecently(series.latestEpisodeAddedAt ?: series.addedAt, now)
    return if (!isNew && unwatched == null) CardBadges.DEFAULT else CardBadges(isNew, unwatched)
}
