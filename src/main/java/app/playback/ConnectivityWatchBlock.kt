package app.playback

import kotlinx.coroutines.delay

class ConnectivityWatchBlock(val viewModel: PlaybackFragment) {

    // Checks the flag again after 2 s and after a further 10 s while it stays set.
    suspend fun invokeSuspend(enabled: Boolean) {
        // A false value does nothing; collectLatest cancels these delays when the value changes.
        if (enabled) {
            delay(2000)
            if (!viewModel.playerHolder.player.isBuffering.value) {
                return
            }
            // After 2 s checkStall gets false; after 12 s, true.
            viewModel.checkStall(false)
            delay(10000)
            if (viewModel.playerHolder.player.isBuffering.value) {
                viewModel.checkStall(true)
            }
        }
    }
}
