/*
 * Resume state for HlsPlaybackBuffer.onSegmentError, keeping the CapturedSegment and an offset
 * across suspension with the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SegmentErrorContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public CapturedSegment savedSegment;
    public long savedOffset;
    public Object result;
    public int label;

    public SegmentErrorContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry into onSegmentError as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.onSegmentError(null, null, this);
    }
}
