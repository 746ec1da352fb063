/*
 * Resume state for HlsPlaybackBuffer.recordSegment, holding only the value it resumes with and its
 * label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordSegmentContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public Object result;
    public int label;

    public RecordSegmentContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells recordSegment to continue from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.recordSegment(null, false, 0L, this);
    }
}
