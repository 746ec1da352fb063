package app.player.control

import app.engine.PlayerEngine
import app.player.playback.SubtitleManager
import app.work.SubtitleHolder

/**
 * The player as the overlay and its actions see it: the playback flows (play state, buffering,
 * video size, position) and the handles that seek and play on the ExoPlayer backend.
 */
abstract class PlayerState(backend: SubtitleManager) {
    /** Play state, buffering, video size and the position snapshot. */
    abstract val playback: PlayerEngine

    /** The seek steps of the forward and rewind buttons, and the backend that seeks. */
    @JvmField
    val handles = PlaybackHandles(TimeSources(), SubtitleHolder(backend))
}

/** What the forward and rewind actions act on. */
class PlaybackHandles(@JvmField val timeSources: TimeSources, @JvmField val subtitles: SubtitleHolder)

/**
 * The seek steps, in milliseconds: [primarySource] gives the forward step, [secondarySource] the
 * (negative) rewind step.
 */
class TimeSources {
    @JvmField
    val primarySource: () -> Long = { SEEK_STEP_MS }

    @JvmField
    val secondarySource: () -> Long = { -SEEK_STEP_MS }

    companion object {
        const val SEEK_STEP_MS = 10_000L
    }
}
