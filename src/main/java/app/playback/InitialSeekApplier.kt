package app.playback

import android.os.SystemClock
import app.player.playback.SubtitleManager
import app.util3.Log2
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Applies the player's initial resume seek once the player is ready and
 * reports a positive playback position.
 * Timeouts are silently swallowed — the seek is best-effort.
 */
internal class InitialSeekApplier(
    private val seekPosition: Long,
    private val owner: PlayerFragment,
    private val mediaId: String,
) {
    suspend fun run() {
        // A null here means either a timeout or a matched state that is itself null, and both skip
        // the seek.
        withTimeoutOrNull(5_000) { PlayerStateCollector(owner).invoke() } ?: return
        // Each wait has its own 5 s, so the seek can land about 10 s after the call.
        withTimeoutOrNull(5_000) { PositionPoller(owner).run(s = this) } ?: return

        Log2.tree.info("Applying initial Quicksilver seek to ${seekPosition}ms")
        val ph = owner.playerHolder.player
        // e.g. 90000 becomes a 90 s Duration.
        val target = seekPosition.toDuration(DurationUnit.MILLISECONDS)
        (ph.backend as SubtitleManager?)?.seekTo(target)

        // These are recorded even when the controller was null and no seek was sent.
        owner.lastSeekTimeMs = SystemClock.elapsedRealtime()
        owner.lastPositionMs = seekPosition
        owner.lastErrorMessage = mediaId
    }
}
