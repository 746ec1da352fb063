/*
 * Performs one progress step for a session, either ending it through the fragment or sending a
 * plain progress report. Report failures are logged and swallowed rather than thrown to the
 * calling coroutine.
 */
package app.playback

import api.ApiException
import app.util3.Log2
import kotlinx.coroutines.CoroutineScope

/** Reports progress through endPlaybackSession when [endSession] is set, otherwise through the Quicksilver API. */
internal class PlaybackProgressReporter(
    private val endSession: Boolean,
    private val owner: PlayerFragment,
    private val session: ActivePlaybackSession,
    private val position: Long,
    private val playWhenReady: Boolean,
) {
    suspend operator fun invoke(s: CoroutineScope) {
        if (endSession) {
            owner.endPlaybackSession(session, position, playWhenReady)
        } else {
            // Only ApiException and IllegalStateException are caught here; exceptions of any other
            // type propagate to the caller.
            try {
                session.apiSession.api.reportSessionProgress(session.key.sessionId, position, playWhenReady)
            } catch (e: ApiException) {
                Log2.tree.warn(e, "Failed to report Quicksilver playback progress")
            } catch (e: IllegalStateException) {
                Log2.tree.warn(e, "No Quicksilver API session while reporting playback progress")
            }
        }
    }
}
