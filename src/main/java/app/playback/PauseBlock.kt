/*
 * Collects the view model's UI events with collector mode 0 and never returns normally.
 */
package app.playback

class PauseBlock(val viewModel: PlaybackFragment) {

    suspend operator fun invoke(): Nothing {
        val playerFlow = viewModel.playbackViewModel.uiEvents
        val flowCollector = PlayerFlowCollector(viewModel, 0)
        playerFlow.collect(flowCollector)
    }
}
