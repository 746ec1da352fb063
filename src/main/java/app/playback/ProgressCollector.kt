package app.playback

import app.guide.ProgressValueCollector
import app.player.playback.SubtitleManager
import f5.t_2
import kotlinx.coroutines.CoroutineScope

/** Collects the subtitle manager's session flow into a collector bound to the fragment. */
internal class ProgressCollector(
    private val flow: SubtitleManager,
    private val owner: PlayerFragment,
) {
    suspend operator fun invoke(s: CoroutineScope) {
        // Returns only when the subtitleSession flow completes or the calling coroutine is
        // cancelled.
        flow.session.subtitleSession.collect(ProgressValueCollector(t_2(), owner, 1))
    }
}
