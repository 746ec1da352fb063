/*
 * Resume state for HlsPlaybackBuffer.waitBeforeRetry, keeping the PlaylistResolveState across
 * suspension along with the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitBeforeRetryContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public PlaylistResolveState savedState;
    public Object result;
    public int label;

    public WaitBeforeRetryContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells waitBeforeRetry it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitBeforeRetry(null, this);
    }
}
