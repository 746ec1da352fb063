package app.catalog

import api.HomeResponse
import app.quicksilver.SessionState

/**
 * Returns getHome's result directly, without switching dispatchers.
 */
internal suspend fun SessionState.loadSession(): HomeResponse {
    val deferred = api.getHome()
    return deferred
}
