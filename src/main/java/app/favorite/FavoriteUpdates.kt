package app.favorite

import kotlinx.coroutines.Job

/** The favorite request last sent; the next one waits for it, so toggles reach the server in order. */
object FavoriteUpdates {
    @Volatile
    var job: Job? = null
}
