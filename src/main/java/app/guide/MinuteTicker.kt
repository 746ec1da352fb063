package app.guide

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.delay

/**
 * Sets [ProduceStateScope.value] to the current time, then waits until
 * 50 ms past the next minute boundary.
 *
 * The delay to the next boundary is computed anew on every iteration.
 */
internal suspend fun ProduceStateScope<Long>.tickMinutes() {
    while (true) {
        value = System.currentTimeMillis()
        // 60s - (t % 60s): schedules the tick 50ms past the next minute boundary.
        val msIntoMinute = value % 60000L
        // For example, at 59,990 ms into a minute this waits 60 ms, so the next tick falls just
        // past the boundary.
        delay(60_000L - msIntoMinute + 50)
    }
}

/** [tickMinutes] as the producer that TrackSelectionUi's clock remembers. */
@JvmField
val minuteTicker: suspend ProduceStateScope<Long>.() -> Unit = { tickMinutes() }
