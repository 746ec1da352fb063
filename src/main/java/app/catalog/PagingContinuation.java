/*
 * Continuation object for ItemDetailFragment.syncWatchedState. Resuming it stores the delivered
 * value, sets the sign bit of state and calls syncWatchedState again with this same object. The
 * remaining fields are not read or written in this class.
 */
package app.catalog;

import app.quicksilver.SessionState;

public final class PagingContinuation extends V4.c_2 {
    public WatchedTarget target;
    public SessionState result;
    public boolean started;
    public long offset;
    public Object value;
    public int state;
    public final ItemDetailFragment owner;

    public PagingContinuation(ItemDetailFragment itemDetailFragment, V4.c_2 continuation) {
        super(continuation);
        this.owner = itemDetailFragment;
    }

    @Override
    public final Object o(Object object) {
        this.value = object;
        this.state |= Integer.MIN_VALUE;
        return ItemDetailFragment.syncWatchedState(this.owner, null, false, this);
    }
}
