package app.presentation

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter
import app.catalog.BrowseLetterCard
import app.util.dp
import org.daldano.androidtv.R

/**
 * Presents a header cell of a grid. [kind] 1 is the letter cell of the title-sorted browse grid
 * ([BrowseLetterCard]): the letter, large, with the number of titles under it.
 */
class HeaderPresenter(val kind: Int) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val context = parent.context
        val view = TextView(context).apply {
            isFocusable = false
            gravity = Gravity.CENTER
            includeFontPadding = false
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f)
            setTextColor(context.getColor(R.color.quicksilver_text_secondary))
            minHeight = 120.dp(context)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        val card = item as BrowseLetterCard
        val count = card.count
        (viewHolder.view as TextView).text = if (count != null) "${card.letter}\n$count" else card.letter
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        (viewHolder.view as TextView).text = null
    }
}
