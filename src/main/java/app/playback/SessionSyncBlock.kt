/*
 * Reports progress for the session's id, passing delayMillis and force through unchanged.
 */
package app.playback

class SessionSyncBlock(val owner: PlaybackSession, val delayMillis: Long, val force: Boolean) {

    suspend fun invokeSuspend() {
        owner.playerHolder.apiClient.reportSessionProgress(owner.sourceConfig.sessionId, delayMillis, force)
    }
}
