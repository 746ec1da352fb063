/*
 * Keeps the state of one suspended updateChannel call on a LeanbackChannelWorker: an int and a
 * MutexLock held across the suspension point, the resume label and the last result. invokeSuspend
 * records the result, flags the resume and calls updateChannel again with this frame.
 */
package app.channel;

import app.sync.MutexLock;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.daldano.androidtv.integration.LeanbackChannelWorker;

/* Suspension state of LeanbackChannelWorker.updateChannel. */
public final class ChannelUpdateContinuation extends ContinuationImpl {
    public int I$0;
    public MutexLock L$0;
    public int label;
    public Object result;
    public final LeanbackChannelWorker this$0;

    public ChannelUpdateContinuation(LeanbackChannelWorker leanbackChannelWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = leanbackChannelWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateChannel(this);
    }
}
