/*
 * A single function object whose integer kind picks one small body: season and episode field
 * readers, a context-to-activity lookup, single-character tests, a placeholder image load, a
 * density read and a path rewrite; unknown kinds throw.
 */
package app.catalog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.CompositionLocalMap
import androidx.core.content.ContextCompat
import coil3.asImage
import coil3.request.ImageRequest
import api.Episode
import api.Season

/**
 * Function object shared by several call sites; [kind] selects which body runs.
 */
class MultiLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type it expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Season).seasonNumber <= 0
        1 -> (p1 as Season).seasonNumber as Any
        2 -> (p1 as Episode).episodeNumber as Any
        // Uses the range end when present, else the episode number; an episode spanning 3 to 4
        // gives 4, a single episode 5 gives 5.
        3 -> ((p1 as Episode).episodeNumberEnd ?: p1.episodeNumber) as Any
        4 -> (p1 as Episode).title
        9 -> {
            // Walks the wrapped contexts up to the hosting activity, if any.
            var current = (p1 as CompositionLocalMap)[LocalContext] as Context?
            var activity: Activity? = null
            // Returns null when the wrapper chain ends before reaching an Activity.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    activity = current
                    break
                }
                current = current.baseContext
            }
            activity
        }
        11 -> p1
        16 -> p1 == null
        17 -> {
            // A null drawable becomes an IllegalStateException.
            val drawable: Drawable = ContextCompat.getDrawable((p1 as ImageRequest).context, 2131231157)
                ?: throw IllegalStateException("Invalid resource ID: 2131231157")
            drawable.asImage()
        }
        18 -> p1 as Char == '-'
        19 -> p1 as Char == '-'
        20 -> p1 as Char == 'T' || p1 == 't'
        21 -> p1 as Char == ':'
        22 -> p1 as Char == ':'
        // True only for the digits '0' through '9', because ':' is the character right after '9'.
        23 -> '0' <= p1 as Char && p1 < ':'
        24 -> {
            // The cast only checks the argument type; the result is always 1.0.
            p1 as Context
            1.0f
        }
        25 -> (p1 as android.content.Context).getResources().getDisplayMetrics().density
        // Keeps capture group 1 as the first path segment and replaces everything after it with
        // two fixed segments.
        27 -> { val match = p1 as MatchResult; "/${match.groupValues[1]}/REDACTED/REDACTED/" }
        else -> throw IllegalArgumentException("No MultiLambda kind $kind")
    }
}
