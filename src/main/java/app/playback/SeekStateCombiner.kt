package app.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/** Combines two of the player's state flows and collects the result into the fragment. */
internal class SeekStateCombiner(private val owner: PlayerFragment) {
    suspend operator fun invoke(s: CoroutineScope) {
        // Each StateFlow always holds a value, so the first combined pair is emitted at once, then
        // again on every change.
        combine(
            owner.playerHolder.player.mediaState.asStateFlow(),
            owner.playerHolder.player.trackState.asStateFlow(),
            StatePairTransform(3, null),
        ).collect(FragmentFlowCollector(owner, 4))
    }
}
