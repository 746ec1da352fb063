/*
 * A one-shot layout callback: once the home rows grid has laid out, it detaches itself, clears the
 * fragment's pending-layout state if it is still the registered listener, and resets the
 * selection. Until rows are marked loaded, it finds the first non-empty list row's horizontal grid
 * and queues an idle-time prefetch of that row's item views into the recycled view pool. Finally
 * it returns focus to the vertical grid unless an item inside it already holds focus, or, when
 * forceRestore is false, the activity has focus elsewhere.
 */
package app.home

import android.os.Looper
import android.view.ViewTreeObserver
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow as O_2
import androidx.leanback.widget.ListRowPresenter.ViewHolder as T_2
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.catalog.PrefetchIdleHandler
import app.media.misc.DispatchRunnable
import timber.log.Timber

class FocusRestoreListener(
    val gridView: VerticalGridView,
    val fragment: CardBrowseFragment,
    val forceRestore: Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val viewTreeObserver: ViewTreeObserver = gridView.viewTreeObserver
        // Removed first so the callback runs once per registration, even if the requestFocus call
        // below triggers another layout pass.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        val layoutListener = fragment.layoutListener
        // Only the currently registered listener clears the fragment's fields, so a newer listener
        // registered after this one keeps its pending state.
        if (layoutListener === this) {
            fragment.layoutListener = null
            fragment.rowsPending = false
        }
        // All work is skipped if the fragment's view is gone or its grid was replaced after this
        // listener was created.
        if (fragment.view != null && fragment.verticalGridView === gridView) {
            fragment.applySelection(null)
            var prefetched = false
            if (!fragment.hasLoadedRows) {
                val rowsAdapter = fragment.adapter as ArrayObjectAdapter
                val rowCount = rowsAdapter.size()
                var rowGridView: HorizontalGridView? = null
                var i = 0
                // Find the grid of the first non-empty list row
                loop@ while (true) {
                    if (i >= rowCount) {
                        break@loop
                    }
                    val obj = rowsAdapter.get(i)
                    if (obj is O_2) {
                        val row = obj
                        if (row !is ShowRowPresenter && row.adapter.size() != 0) {
                            val rowsGrid = fragment.verticalGridView
                            val rowViewHolder =
                                if (rowsGrid == null) null else fragment.getRowViewHolder(i)
                            if (rowViewHolder is T_2) {
                                rowGridView = rowViewHolder.gridView
                                if (rowGridView != null) {
                                    break@loop
                                }
                            }
                        }
                    }
                    i += 1
                }
                val firstRowGrid = rowGridView
                if (firstRowGrid != null) {
                    val runnable = DispatchRunnable(fragment, fragment.view, 2)
                    var adapter = firstRowGrid.adapter
                    // An adapter with no items is treated as absent, because getItemViewType(0)
                    // needs at least one item.
                    if (adapter != null && adapter.itemCount <= 0) {
                        adapter = null
                    }
                    if (adapter != null) {
                        val viewType = adapter.getItemViewType(0)
                        val recycledViewPool = firstRowGrid.recycledViewPool
                        // RecyclerView keeps five recycled views per type by default; raising this
                        // to 16 stops prefetched views from being discarded.
                        recycledViewPool.setMaxRecycledViews(viewType, 16)
                        // Pre-create row item views while the main thread is idle
                        Looper.myQueue()
                            .addIdleHandler(
                                PrefetchIdleHandler(
                                    runnable,
                                    recycledViewPool,
                                    viewType,
                                    adapter,
                                    firstRowGrid
                                )
                            )
                        prefetched = true
                    }
                }
                // Stays false when no row had items or a holder yet, so the next layout pass
                // retries the prefetch.
                fragment.hasLoadedRows = prefetched
            }
            // Counts as focused only when the focused view is not itself a RecyclerView, so focus
            // resting on a grid rather than on an item is still restored.
            val hasVerticalFocus = gridView.hasFocus() && gridView.findFocus() !is RecyclerView
            val activity = fragment.activity
            val hasCurrentFocus = activity?.currentFocus != null
            // With forceRestore false and focus on another view in the activity, nothing happens;
            // with no current focus, or with forceRestore true, the grid takes focus.
            if (!hasVerticalFocus && (forceRestore || !hasCurrentFocus)) {
                Timber.i("Restoring Home focus to row %d", gridView.selectedPosition)
                gridView.requestFocus()
            }
        }
    }
}
