package app.catalog

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import navigation.Destinations

/**
 * Item clicks and focus on the detail screen: a related title opens its own detail, an episode
 * plays (from its resume point when it has one), and the focused episode is remembered so rebuilt
 * rows keep focus on it.
 */
class DetailItemListener(private val fragment: ItemDetailFragment) : OnItemViewClickedListener, OnItemViewSelectedListener {
    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        when (item) {
            is QuicksilverCard -> when (val target = item.item) {
                is MovieId -> fragment.navigator.navigate(Destinations.movieDetail(target.id, item))
                is SeriesId -> fragment.navigator.navigate(Destinations.seriesDetail(target.id, item))
            }
            is EpisodeLine -> {
                fragment.selectedEpisodeId = item.id
                fragment.playItem(item.resumeItem ?: item.playItem)
            }
        }
    }

    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        if (item is EpisodeLine) {
            fragment.selectedEpisodeId = item.id
        }
    }
}
