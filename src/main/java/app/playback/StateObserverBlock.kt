/*
 * Watches the player's buffering flag. collectLatest cancels a pending stall check whenever the
 * flag changes, so only the latest value is checked.
 */
package app.playback

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class StateObserverBlock(val viewModel: PlaybackFragment) {

    suspend operator fun invoke() {
        val connectivityFlow = viewModel.playerHolder.player.isBuffering
        val consumer = ConnectivityWatchBlock(viewModel)
        connectivityFlow.asStateFlow().collectLatest { enabled -> consumer.invokeSuspend(enabled) }
    }
}
