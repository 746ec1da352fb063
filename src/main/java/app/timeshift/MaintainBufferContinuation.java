/*
 * Resume state for HlsPlaybackBuffer.maintainBuffer, saving a start and an end value across
 * suspension with the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MaintainBufferContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public long savedEnd;
    public long savedStart;
    public Object result;
    public int label;

    public MaintainBufferContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells maintainBuffer to continue from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.maintainBuffer(this);
    }
}
