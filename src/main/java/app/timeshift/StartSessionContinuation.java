/*
 * Resume state for TimeShiftSession.startSession, saving a key string, a count, an index and two
 * other locals across suspension, plus the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartSessionContinuation extends ContinuationImpl {
    public final TimeShiftSession owner;
    public E5.a_2 savedLoader;
    public String savedKey;
    public int savedCount;
    public int savedIndex;
    public N5.x_2 savedUrl;
    public Object result;
    public int label;

    public StartSessionContinuation(TimeShiftSession owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumption for startSession.
        this.label |= Integer.MIN_VALUE;
        return this.owner.startSession(null, this);
    }
}
