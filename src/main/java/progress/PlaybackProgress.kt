/*
 * Holds position, buffered position and total duration as Kotlin Durations.
 */
package progress

import kotlin.time.Duration

data class PlaybackProgress(val position: Duration, val bufferedPosition: Duration, val duration: Duration)
