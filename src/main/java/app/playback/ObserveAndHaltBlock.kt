/*
 * Collects the player's play state with collector mode 1. Declared Nothing, it only ends by
 * throwing.
 */
package app.playback

class ObserveAndHaltBlock(val viewModel: PlaybackFragment) {

    suspend fun invokeSuspend(): Nothing {
        val playerFlow = viewModel.playerHolder.player.playState
        val flowCollector = PlayerFlowCollector(viewModel, 1)
        playerFlow.collect(flowCollector)
    }
}
