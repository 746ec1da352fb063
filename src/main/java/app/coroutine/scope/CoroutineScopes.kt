@file:JvmName("CoroutineScopes")

package app.coroutine.scope

import api.EpisodeWithContext
import api.HomeItem
import api.HomeResponse
import api.Movie2
import api.Series
import app.catalog.CardBadges
import app.state.movieCardState
import app.state.seriesCardState

/** The badges of a movie card at [now]. */
fun movieStatus(movie: Movie2, now: Long): CardBadges = movieCardState(movie, now)

/** The badges of a series card at [now]; series in [seen] are not new. */
fun seriesStatus(series: Series, now: Long, seen: Set<*>): CardBadges = seriesCardState(series, now, seen)

/**
 * The series the user is already watching, from the home response: those of the episodes to
 * continue and of the next ones up. Empty without a response.
 */
fun collectSeriesIds(home: HomeResponse?): Set<Long> {
    if (home == null) return emptySet()
    val episodes = home.continueWatching.mapNotNull { (it as HomeItem).episode } +
        home.nextUp.map { it as EpisodeWithContext }
    return episodes.mapNotNullTo(LinkedHashSet()) { it.seriesId }
}
