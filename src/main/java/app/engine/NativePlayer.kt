package app.engine

import kotlinx.coroutines.flow.StateFlow

/**
 * A player engine that renders on its own (outside ExoPlayer); the player screen resumes it and
 * follows its position. The built-in ExoPlayer backend is not one.
 */
interface NativePlayer {
    /** Position in ms. */
    val positionMs: StateFlow<Long>

    fun resume()
}
