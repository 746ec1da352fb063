package app.iptv

import kotlinx.coroutines.delay

class StatePoller(private val viewModel: ChannelViewModel) {
        /**
         * Refreshes every 60 seconds; the loop ends only when the calling coroutine is cancelled.
         */
        suspend fun poll() {
            while (true) {
                delay(60_000)
                viewModel.refresh(silently = false)
            }
        }
    }
