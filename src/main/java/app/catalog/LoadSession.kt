package app.catalog

import app.quicksilver.SessionState

/**
 * Returns getCurrentSession's result directly, without switching dispatchers.
 */
internal suspend fun SessionState.loadSession(): CurrentSession {
    val deferred = api.getCurrentSession()
    return deferred
}
