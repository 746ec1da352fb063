package app.iptv

import app.livetv.LiveTvViewModel
import kotlinx.coroutines.delay

/**
 * Calls tick on the owner every 250 ms until the coroutine is cancelled.
 */
class PollLoop(private val owner: LiveTvViewModel) {

    suspend fun run(): Nothing {
        while (true) {
            owner.tick()
            // Time spent in tick adds to the 250 ms, so ticks drift later.
            delay(250)
        }
    }
}
