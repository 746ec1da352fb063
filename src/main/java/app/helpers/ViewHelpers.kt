package app.helpers

import android.view.View
import android.view.ViewGroup
import api.WatchState

/** Whether [view] is [parent] itself or sits anywhere inside it. */
fun containsView(parent: ViewGroup, view: View): Boolean {
    var current: Any? = view
    while (current is View) {
        if (current === parent) return true
        current = current.parent
    }
    return false
}

/** Minutes left to watch, rounded up; null once played or when no position or duration is known. */
fun WatchState.remainingMin(): Int? {
    if (played || positionMs <= 0L || durationMs <= 0L || positionMs >= durationMs) return null
    return ((durationMs - positionMs + 59_999L) / 60_000L).toInt()
}
