/*
 * Waits for pending work, then the loader; a null one is skipped.
 */
package app.iptv

import app.loader.SourceLoader
import kotlinx.coroutines.Job

class SourceReleaser(private val pendingJob: Job?, private val loader: SourceLoader?) {
    suspend fun run() {
        pendingJob?.join()
        loader?.await()
    }
}
