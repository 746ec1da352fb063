package app.util

/**
 * Times (elapsedRealtime, ms) of recent playback stalls, oldest first; the player screen prunes
 * entries older than its window before counting them. kind is kept as the callers give it.
 */
class PlaybackStallWindow(val kind: Int) {
    val timestamps = ArrayDeque<Long>()
}
