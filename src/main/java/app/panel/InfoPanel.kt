package app.panel

import android.view.View
import android.widget.TextView

/**
 * The panel under a grid that describes the focused card: its title, a metadata line, a rating and
 * the time left. [kind] 0 is the browse screen's one-line panel. Its views are set by the screen.
 */
class InfoPanel(val kind: Int) {
    var root: Any? = null
    var title: TextView? = null
    var meta: TextView? = null
    var rating: TextView? = null
    var remaining: TextView? = null

    /** Shows the texts; a null or empty one hides its view. */
    fun show(title: String, meta: String, rating: String?, remaining: String?) {
        set(this.title, title)
        set(this.meta, meta)
        set(this.rating, rating)
        set(this.remaining, remaining)
    }

    private fun set(view: TextView?, text: String?) {
        if (view == null) return
        view.text = text ?: ""
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
