/*
 * Idle-time handler that fills a RecycledViewPool with view holders for one view type of a
 * HorizontalGridView. Each idle pass creates at most one holder, and only while the condition
 * holds.
 */
package app.catalog;

import android.os.MessageQueue;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.media.misc.DispatchRunnable;

public final class PrefetchIdleHandler implements MessageQueue.IdleHandler {
    public final DispatchRunnable condition;

    public final int row;

    public final RecyclerView.RecycledViewPool rowAdapter;

    public final RecyclerView.Adapter itemFinder;

    public final HorizontalGridView list;

    public PrefetchIdleHandler(DispatchRunnable dispatchRunnable, RecyclerView.RecycledViewPool rowAdapter, int row, RecyclerView.Adapter itemFinder, HorizontalGridView horizontalGridView) {
        super();
        this.condition = dispatchRunnable;
        this.rowAdapter = rowAdapter;
        this.row = row;
        this.itemFinder = itemFinder;
        this.list = horizontalGridView;
    }

    @Override
    public final boolean queueIdle() {
        // Keeps creating view holders while idle until 16 are held for this row
        if ((Boolean) this.condition.invoke() && this.rowAdapter.getRecycledViewCount(this.row) < 16) {
            // row is used as the view type for both the count and createViewHolder, so each holder
            // goes into the pool slot it was made for.
            this.rowAdapter.putRecycledView(this.itemFinder.createViewHolder(this.list, this.row));
            // Returning true keeps the handler registered for the next idle pass, and returning
            // false removes it. Example: with 10 held and the condition true, six more passes add
            // holders and the seventh sees 16 and stops.
            return true;
        }
        return false;
    }
}
