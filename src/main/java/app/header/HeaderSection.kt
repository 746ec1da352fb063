package app.header

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.widgets.createPillView

/**
 * A header row of the browse screen, built by its screen: [root] is its view, [context] the
 * context it was built in; [items], [first], [second] and [third] hold what the screen keeps of it
 * (the chips and the three pills of the filter bar; the episode callbacks and card row of the
 * continue-watching shelf).
 */
class HeaderSection {
    var context: Any? = null
    var root: Any? = null
    var items: Any? = null
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    /** A pill of this row that runs [onClick] when clicked and hands its keys to [onKey]. */
    fun createPill(onClick: () -> Unit, onKey: (View, Int, KeyEvent) -> Boolean): TextView {
        val pill = createPillView(context as Context)
        pill.setOnClickListener { onClick() }
        pill.setOnKeyListener { view, keyCode, event -> onKey(view, keyCode, event) }
        return pill
    }
}
