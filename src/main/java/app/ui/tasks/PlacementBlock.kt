/*
 * Places each child of a box layout: invoked with a PlacementScope, it passes every placeable with
 * its params entry, the layout direction, the current offsets and the alignment to
 * LayoutHelpers.placeInBox.
 */
package app.ui.tasks

import app.layout.LayoutScope
import app.layout.Placeable
import app.layout.PlaceableParams
import app.layout.PlacementScope
import app.util.Action
import app.util.IntBox

class `PlacementBlock`(val placeables: Array<Placeable?>, val placeableParams: List<*>, val layoutScope: LayoutScope, val offsetX: IntBox, val offsetY: IntBox, val alignment: AlignmentHolder) :
    Action {

    override fun invoke(placementScope: Any?): Any {
        val placementScope = placementScope as PlacementScope
        // Pairs by index, so placeableParams needs an entry per placeable; a null placeable fails
        // the cast.
        placeables.forEachIndexed { i, placeable ->
            LayoutHelpers.placeInBox(
                placementScope,
                placeable as Placeable,
                placeableParams[i] as PlaceableParams,
                layoutScope.layoutDirection,
                offsetX.value,
                offsetY.value,
                alignment.value
            )
        }
        return Unit
    }

}
