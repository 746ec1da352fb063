package app.ui.tasks

import androidx.compose.ui.layout.Placeable

/**
 * Placement blocks of the layouts, picked by [kind]; [target] is what the block places.
 * 6: the measured [Placeable] at the layout's origin.
 */
class PlaceLambda(private val target: Any?, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        when (kind) {
            6 -> with(scope) { (target as Placeable).place(0, 0) }
            else -> throw IllegalArgumentException("No PlaceLambda kind $kind")
        }
    }
}
