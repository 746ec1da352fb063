/*
 * Waits for pending work, then for the loader, and only then cancels the session's coroutine
 * scope.
 */
package app.iptv

import app.loader.SourceLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class SessionReleaser(private val pendingJob: Job?, private val loader: SourceLoader?, private val session: TimeShiftManager) {
    suspend fun run() {
        pendingJob?.join()
        loader?.await()
        session.scope.cancel()
    }
}
