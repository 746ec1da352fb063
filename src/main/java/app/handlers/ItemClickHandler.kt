package app.handlers

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import app.catalog.CardActions
import app.catalog.QuicksilverCard
import app.home.CardBrowseFragment
import kotlinx.coroutines.launch

/** Click listeners of card rows; kind 13 opens a home card of a [CardBrowseFragment]. */
class ItemClickHandler(private val kind: Int, private val owner: Any) : OnItemViewClickedListener {
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        when (kind) {
            else -> {
                val fragment = owner as CardBrowseFragment
                // Home cards open their detail screen or, for an episode, its season.
                if (item is QuicksilverCard) {
                    fragment.viewLifecycleOwner.lifecycleScope.launch { CardActions.dispatchCardEvent(item) }
                }
            }
        }
    }
}
