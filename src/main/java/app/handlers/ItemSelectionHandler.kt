package app.handlers

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import app.grid.ItemAdapter
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import app.home.CardBrowseFragment
import app.home.HomeFocusTarget
import app.home.HomeUtils

/**
 * Selection listeners of card rows; kind 2 remembers the selected home row and card (by title and
 * key, and by index) so bindCards can restore them, then prefetches around the selection.
 */
class ItemSelectionHandler(private val kind: Int, private val owner: Any) : OnItemViewSelectedListener {
    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        when (kind) {
            else -> {
                val fragment = owner as CardBrowseFragment
                // Selections caused by a rebind are not the user's; they would overwrite the anchors.
                if (fragment.rowsPending || row == null) return
                val rowIndex = (fragment.adapter as? ArrayObjectAdapter)?.indexOf(row) ?: -1
                val cardIndex = ((row as? ListRow)?.adapter as? ItemAdapter)?.items?.indexOf(item) ?: -1
                fragment.selectedRow = row.headerItem?.name
                fragment.selectedCard = item?.let { HomeUtils.cardKey(it) }
                fragment.savedRowIndex = rowIndex
                fragment.savedCardIndex = cardIndex
                if (rowIndex >= 0) fragment.applySelection(HomeFocusTarget(rowIndex, cardIndex.coerceAtLeast(0)))
            }
        }
    }
}
