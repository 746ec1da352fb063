package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Calls syncPosition once per second while the scope is active. */
internal class HeartbeatLoop(private val owner: PlayerFragment) {
    suspend fun run(s: CoroutineScope) {
        while (s.isActive) {
            // The first sync runs immediately, and later syncs follow at 1 s intervals.
            owner.syncPosition()
            delay(1_000L)
        }
    }
}
