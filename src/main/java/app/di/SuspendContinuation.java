/*
 * Holds resumption state for a suspended FlowSink.emit call: on resume it stores the result, sets
 * the sign bit of label to mark re-entry, and calls emit again with itself.
 */
package app.di;

import app.guide.FlowSink;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowSink sink;

    public SuspendContinuation(FlowSink flowSink, Continuation continuation) {
        super(continuation);
        this.sink = flowSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.emit(null, this);
    }
}
