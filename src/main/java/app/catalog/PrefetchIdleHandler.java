package app.catalog;

import android.os.MessageQueue;

import androidx.leanback.widget.HorizontalGridView;

import app.media.misc.DispatchRunnable;

public final class PrefetchIdleHandler implements MessageQueue.IdleHandler {
    public final DispatchRunnable condition;

    public final int row;

    public final t3.T_2 rowAdapter;

    public final t3.E_2 itemFinder;

    public final HorizontalGridView list;

    public PrefetchIdleHandler(DispatchRunnable dispatchRunnable, t3.T_2 rowAdapter, int row, t3.E_2 itemFinder, HorizontalGridView horizontalGridView) {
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
        if ((Boolean) this.condition.a() && this.rowAdapter.a(this.row).a.size() < 16) {
            // Returning true keeps this handler registered for the next idle pass. Returning false
            // removes it once the condition fails or 16 holders exist.
            this.rowAdapter.b(this.itemFinder.a(this.list, this.row));
            return true;
        }
        return false;
    }
}
