/*
 * Resume state for HlsPlaybackBuffer.recoverStalledPlayback, holding the resume value and its
 * progress label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecoverStalledPlaybackContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public Object result;
    public int label;

    public RecoverStalledPlaybackContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resumption, not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recoverStalledPlayback(0L, this);
    }
}
