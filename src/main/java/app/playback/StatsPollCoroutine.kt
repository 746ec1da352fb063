/*
 * Copies the source's elapsed and buffered durations into the two states every 500 ms, looping
 * until the coroutine is cancelled.
 */
package app.playback

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlinx.coroutines.delay

suspend fun statsPollCoroutine(
    playbackSource: PlaybackSource,
    mutableState: MutableState<Duration>,
    mutableState1: MutableState<Duration>,
) {
    val reporter = playbackSource.statsSource
    while (true) {
        mutableState.value = reporter.snapshot().elapsed
        mutableState1.value = reporter.snapshot().buffered
        delay(500L)
    }
}
