/*
 * Resume state for HlsPlaybackBuffer.fail, holding just the value it resumes with and its progress
 * label.
 */
package app.timeshift;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FailContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public Object result;
    public int label;

    public FailContinuation(HlsPlaybackBuffer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells fail it is being resumed, not called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fail(null, null, this);
    }
}
