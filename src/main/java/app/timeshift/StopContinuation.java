/*
 * Resume state for TimeShiftSession.stop, saving an index and one other local across suspension
 * with the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopContinuation extends ContinuationImpl {
    public final TimeShiftSession owner;
    public int savedIndex;
    public E5.a_2 savedLoader;
    public Object result;
    public int label;

    public StopContinuation(TimeShiftSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells stop to continue from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.stop(this);
    }
}
