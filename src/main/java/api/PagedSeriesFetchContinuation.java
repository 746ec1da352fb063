/*
 * Holds the suspension state for ClientQuirkCache.fetch$suspendImpl. label tracks the resume
 * point, and L$0 and J$0 keep a String and a long across a suspension. invokeSuspend stores the
 * result and re-enters fetch$suspendImpl with this object, whose fields carry the state of the
 * suspended call.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class PagedSeriesFetchContinuation extends ContinuationImpl {
    public String L$0;
    public long J$0;
    public Object result;
    public int label;
    public final ClientQuirkCache this$0;

    public PagedSeriesFetchContinuation(ClientQuirkCache clientQuirkCache, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = clientQuirkCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ClientQuirkCache.fetch$suspendImpl(this.this$0, null, null, 0L, this);
    }
}
