/*
 * Continuation used by a MappedCollector's emit. invokeSuspend stores the resumed value in result,
 * sets the top bit of label and calls owner.emit again with null and this object.
 */
package app.guide;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int label;
    public final MappedCollector owner;
    public Object result;

    public SuspendStateContinuation(MappedCollector mappedCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
