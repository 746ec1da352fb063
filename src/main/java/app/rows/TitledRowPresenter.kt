package app.rows

import android.view.View
import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter

/**
 * Presents a row of cards under its title. Kind 1 is the plain row of the detail screen: no zoom
 * and no dimming of unselected rows. A [RowHeader] marked hidden shows no title.
 */
class TitledRowPresenter(val kind: Int) : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {
    init {
        shadowEnabled = false
        selectEffectEnabled = false
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        val hidden = ((item as? ListRow)?.headerItem as? RowHeader)?.hidden == true
        holder.headerViewHolder?.view?.visibility = if (hidden) View.GONE else View.VISIBLE
    }
}
