/*
 * Forwards each call unchanged to the movie or series card-state function, so results match what
 * those functions return for the same arguments.
 */
package app.playback

import api.Movie2
import api.Series
import app.catalog.CardBadges
import app.state.movieCardState
import app.state.seriesCardState

/** Card badges of home cards, for Java callers. */
object Playbacks {
    @JvmStatic
    fun forMovie(movie: Movie2, now: Long): CardBadges = movieCardState(movie, now)

    /**
     * The seen set is not read here; it is handed on with series and now to seriesCardState.
     */
    @JvmStatic
    fun forSeries(series: Series, now: Long, seen: Set<*>): CardBadges = seriesCardState(series, now, seen)
}
