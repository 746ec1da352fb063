package app.playback

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Ends playback sessions at most once each: the final progress report and the session delete run
 * under one lock, and a key is recorded as finalized only when the delete succeeded, so a failed
 * end can be retried with the same key.
 */
class SessionCoordinator {
    private val mutex = Mutex()
    private val finalizedSessions = LinkedHashSet<PlaybackSessionKey>()

    suspend fun execute(
        key: PlaybackSessionKey,
        progress: suspend () -> Unit,
        end: suspend () -> Any?,
    ): PlaybackSessionFinalizationResult = mutex.withLock {
        // A key that was already finalized returns without running either block.
        if (key in finalizedSessions) {
            return@withLock PlaybackSessionFinalizationResult(false, null, null)
        }
        // A failed progress report is kept and does not stop the delete.
        val progressError = try {
            progress()
            null
        } catch (e: Exception) {
            e
        }
        val endError = try {
            end()
            null
        } catch (e: Exception) {
            e
        }
        if (endError == null) {
            finalizedSessions.add(key)
        }
        PlaybackSessionFinalizationResult(true, progressError, endError)
    }
}
