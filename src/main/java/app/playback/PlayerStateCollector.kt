package app.playback

import app.playback3.PlaybackState
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

/** Awaits the first playback state accepted by the readiness check. */
internal class PlayerStateCollector(private val owner: PlayerFragment) {
    /**
     * A StateFlow never completes, so this waits until a state matches; InitialSeekApplier bounds
     * the wait with a timeout.
     */
    suspend operator fun invoke(): Any? =
        owner.playerHolder.player.playbackState.asStateFlow().first { it != PlaybackState.STOPPED }
}
