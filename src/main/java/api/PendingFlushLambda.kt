/*
 * Waits for the optional gate to finish, then has the flusher sync the session.
 */
package api

import kotlinx.coroutines.Deferred

internal class PendingFlushLambda(
    private val gate: Deferred<Unit>?,
    private val flusher: PlaybackOutcomeUploader,
    private val config: Bound,
) {
    suspend fun run() {
        gate?.await()
        flusher.syncSession(config)
    }
}
