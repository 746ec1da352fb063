package app.dispatch2

import android.content.SharedPreferences
import api.PlaybackOutcome
import app.quicksilver.NetworkUtils
import app.quicksilver.PlaybackMetrics
import app.timeshift.CapturedSegment

/**
 * One function object whose behaviour is selected by [kind]; [target] is the value it was created with.
 */
public class DispatchingFunction(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    override operator fun invoke(p0: Any?): Any? {
        when (kind) {
            16 -> {
                val id: Long = target as Long
                val capture: CapturedSegment = p0 as CapturedSegment
                // Accepts segments at or after id that are not skipped.
                return capture.id >= id && !capture.skipped
            }
            21 -> {
                val snapshot: PlaybackMetrics = target as PlaybackMetrics
                val result: PlaybackOutcome = p0 as PlaybackOutcome
                return NetworkUtils.withPlaybackStats(result, snapshot)
            }
            23 -> {
                val prefs: SharedPreferences = target as SharedPreferences
                // commit() writes the preferences before returning, on the calling thread.
                prefs.edit().putString("process_bindings", p0 as String).commit()
            }
            else -> throw IllegalArgumentException("No DispatchingFunction kind $kind")
        }
        // Kinds that return nothing above yield Unit.
        return Unit
    }
}
