/*
 * Resume state for TimeShiftSession.shutdownSession, holding the value it resumes with and its
 * progress label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShutdownSessionContinuation extends ContinuationImpl {
    public final TimeShiftSession owner;
    public Object result;
    public int label;

    public ShutdownSessionContinuation(TimeShiftSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells shutdownSession it is resuming.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shutdownSession(this);
    }
}
