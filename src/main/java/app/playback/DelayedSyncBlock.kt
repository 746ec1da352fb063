package app.playback

import kotlinx.coroutines.withTimeout

class DelayedSyncBlock(val owner: PlaybackSession, val delayMillis: Long, val force: Boolean) {

    /**
     * On timeout, TimeoutCancellationException is thrown to the caller.
     */
    suspend operator fun invoke() {
        // The progress report is abandoned after five seconds.
        withTimeout(5000) {
            SessionSyncBlock(owner, delayMillis, force).invokeSuspend()
        }
    }
}
