package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Calls restartPlayback every 10 seconds while the scope is active. */
internal class RetryLoop(private val owner: PlayerFragment) {
    suspend fun run(s: CoroutineScope) {
        while (s.isActive) {
            // The delay comes first, so nothing restarts during the first 10 seconds.
            delay(10_000L)
            owner.restartPlayback(forceLocal = false)
        }
    }
}
