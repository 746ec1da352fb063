/*
 * Binds a SeasonEpisodesRow onto a SeasonTabsView. Binding copies the row's tabs, episodes,
 * subtitle and note into the view, restores each grid's selection by id, then installs click and
 * selection listeners on both grids. Those listeners send season picks back to
 * row.onSeasonSelected, and send episode clicks and focus to the listeners on the row holder.
 * Unbinding removes every listener that binding set, so a recycled view cannot call back into a
 * row it no longer shows.
 */
package app.season

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.leanback.widget.RowPresenter
import androidx.recyclerview.widget.RecyclerView
import app.catalog.EpisodeLine
import app.catalog.ItemDiffCallback
import app.catalog.SeasonEntry
import app.catalog.SeasonEpisodesRow
import app.catalog.SeasonTabsView
import ui.DimenUtils

/**
 * Presents a [SeasonEpisodesRow] on a [SeasonTabsView]: the season tabs on the left, the shown
 * season's subtitle, note and episodes on the right. Focusing a season tab selects it; clicking it
 * also moves focus to its episodes. Episode clicks and focus go to the row's item listeners.
 * Kind 1 is the row of the detail screen.
 */
class SeasonRowPresenter(val kind: Int) : RowPresenter() {
    init {
        // With no header presenter the row draws no title of its own; the subtitle is shown in the
        // view's labelView instead.
        headerPresenter = null
        selectEffectEnabled = false
    }

    override fun createRowViewHolder(parent: ViewGroup): ViewHolder {
        val view = SeasonTabsView(parent.context)
        // The row fills the width and has a fixed height of 360 dp, converted to pixels for this
        // context.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dp(parent.context, 360))
        return ViewHolder(view)
    }

    override fun onBindRowViewHolder(holder: ViewHolder, item: Any) {
        super.onBindRowViewHolder(holder, item)
        val row = item as SeasonEpisodesRow
        val view = holder.view as SeasonTabsView
        view.selectedId = row.shownSeasonId
        // The tabs are replaced without a diff callback, while the episodes are diffed with
        // EPISODE_DIFF.
        view.seasonItems.setItems(row.tabs, null)
        view.episodeItems.setItems(row.episodes, ItemDiffCallback.EPISODE_DIFF)
        view.labelView.text = row.subtitle
        view.progressView.text = row.note
        // INVISIBLE rather than GONE keeps the note's space, so the layout does not shift when a
        // season has no note.
        view.progressView.visibility = if (row.note == null) View.INVISIBLE else View.VISIBLE

        (view.seasonGrid.adapter as? ItemBridgeAdapter)?.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun onBind(bridge: ItemBridgeAdapter.ViewHolder) {
                val tab = bridge.item as? SeasonEntry ?: return
                // Passing true marks this as a click, not a focus move.
                bridge.itemView.setOnClickListener { row.onSeasonSelected(tab.id, true) }
            }
        })
        view.seasonGrid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                // Only a move of the user's focus selects a season, not a rebind.
                if (!parent.hasFocus()) return
                val tab = (child as? ItemBridgeAdapter.ViewHolder)?.item as? SeasonEntry ?: return
                // Passing false marks this as a selection by focus only.
                row.onSeasonSelected(tab.id, false)
            }
        })
        (view.episodeGrid.adapter as? ItemBridgeAdapter)?.setAdapterListener(object : ItemBridgeAdapter.AdapterListener() {
            override fun onBind(bridge: ItemBridgeAdapter.ViewHolder) {
                val line = bridge.item as? EpisodeLine ?: return
                bridge.itemView.setOnClickListener {
                    holder.onItemViewClickedListener?.onItemClicked(bridge.viewHolder, line, holder, row)
                }
            }
        })
        view.episodeGrid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                // This check is the same as for the season grid: only a focused grid reports the
                // selection.
                if (!parent.hasFocus()) return
                val bridge = child as? ItemBridgeAdapter.ViewHolder ?: return
                val line = bridge.item as? EpisodeLine ?: return
                holder.onItemViewSelectedListener?.onItemSelected(bridge.viewHolder, line, holder, row)
            }
        })

        // Both grids are positioned by id. If an id is not in the list, indexOfFirst gives -1 and
        // the grid's current selection is left alone.
        val seasonIndex = row.tabs.indexOfFirst { it.id == row.shownSeasonId }
        if (seasonIndex >= 0) view.seasonGrid.selectedPosition = seasonIndex
        val episodeIndex = row.episodes.indexOfFirst { it.id == row.focusedEpisodeId }
        if (episodeIndex >= 0) view.episodeGrid.selectedPosition = episodeIndex
        // Focus moves only when the row asks for it and there is at least one episode to receive
        // it.
        if (row.focusEpisodes && row.episodes.isNotEmpty()) {
            view.episodeGrid.requestFocus()
        }
    }

    override fun onUnbindRowViewHolder(holder: ViewHolder) {
        val view = holder.view as SeasonTabsView
        (view.seasonGrid.adapter as? ItemBridgeAdapter)?.setAdapterListener(null)
        (view.episodeGrid.adapter as? ItemBridgeAdapter)?.setAdapterListener(null)
        view.seasonGrid.setOnChildViewHolderSelectedListener(null)
        view.episodeGrid.setOnChildViewHolderSelectedListener(null)
        super.onUnbindRowViewHolder(holder)
    }
}
