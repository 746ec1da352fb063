/*
 * Holds the suspended state of HlsPlaybackBuffer.beginRebuild: the saved recovery kind, the value
 * it resumes with and its progress label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BeginRebuildContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public RecoveryKind savedKind;
    public Object result;
    public int label;

    public BeginRebuildContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label tells beginRebuild it is being resumed from this object rather
        // than called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.beginRebuild(null, this);
    }
}
