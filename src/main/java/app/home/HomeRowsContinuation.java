/*
 * Suspension frame for HomeSelector.selectHome: it keeps the resume label, the last result and the
 * saved session state between suspensions.
 */
package app.home;

import app.coroutine.Continuation;
import app.coroutine.internal.ContinuationImpl;
import app.quicksilver.SessionState;

public final class HomeRowsContinuation extends ContinuationImpl {

    public final HomeSelector selector;

    public Object result;

    public int label;

    public SessionState sessionState;

    public HomeRowsContinuation(HomeSelector homeSelector, Continuation continuation) {
        super(continuation);
        this.selector = homeSelector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the frame as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters selectHome with this same frame, which carries the state needed to continue.
        return this.selector.selectHome(null, this);
    }
}
