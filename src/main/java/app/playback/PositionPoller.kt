package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Polls every 100 ms until the player reports a positive playback position. */
internal class PositionPoller(private val owner: PlayerFragment) {
    suspend fun run(s: CoroutineScope) {
        // Zero or negative positions mean playback has not started, e.g. 0 ms keeps polling and 1
        // ms stops.
        while (s.isActive && owner.playerHolder.player.snapshot().position.inWholeMilliseconds <= 0L) {
            delay(100L)
        }
    }
}
