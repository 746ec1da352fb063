/*
 * Continuation paired with a MappedCollector. On resumption it saves the value in result, sets the
 * highest bit of label and re-enters owner.emit with a null value and itself.
 */
package app.guide;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SuspendStateContinuation2 extends ContinuationImpl {
    public int label;
    public final MappedCollector owner;
    public Object result;

    public SuspendStateContinuation2(MappedCollector mappedCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label tells this call apart from a fresh emit.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
