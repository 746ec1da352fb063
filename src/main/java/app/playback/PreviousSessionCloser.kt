/*
 * Turns the outcome of closing an earlier playback session into a failure report. A
 * SessionCloseCheck and a SessionCloseAction go to runIfConfirmed, and only a false result leads
 * to reportTerminalFailure.
 */
package app.playback

import app.paging.SessionCloser
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.getQuicksilverItem2
import app.ui.SessionCloseAction

/** Closes the previous playback session; calls reportTerminalFailure if the close fails. */
internal class PreviousSessionCloser(
    private val owner: PlayerFragment,
    private val closer: SessionCloser,
    private val item: QuicksilverQueueItem,
    private val sessionId: String,
    private val position: Long,
    private val session: ActivePlaybackSession?,
    private val playWhenReady: Boolean,
) {
    suspend fun run() {
        if (!runIfConfirmed(SessionCloseCheck(position, session, owner, playWhenReady)::invoke, SessionCloseAction(closer, owner, item, 3))) {
            // Prefers the closer's current queue item, falling back to the item passed in when
            // getQuicksilverItem2 returns null.
            owner.reportTerminalFailure(
                closer.getQuicksilverItem2() ?: item,
                sessionId,
                position,
                "Could not close the previous playback session",
                null,
            )
        }
    }
}
