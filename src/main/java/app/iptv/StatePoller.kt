package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StatePoller(private val viewModel: ChannelViewModel) {
        /** Runs [poll] in the given scope's coroutine (SavedLiveTvLoader's launch). */
        suspend operator fun invoke(scope: CoroutineScope) = poll()

        /**
         * Refreshes every 60 seconds; the loop ends only when the calling coroutine is cancelled.
         */
        suspend fun poll() {
            while (true) {
                delay(60_000)
                viewModel.refreshChannels(force = false)
            }
        }
    }
