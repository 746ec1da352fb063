/*
 * Resume state for HlsPlaybackBuffer.notifyFetchResult, carrying a boolean flag and the
 * PlaylistResolveState across suspension along with the resume value and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotifyFetchResultContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public boolean savedFlag;
    public PlaylistResolveState savedState;
    public Object result;
    public int label;

    public NotifyFetchResultContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resumption with the sign bit before re-entering notifyFetchResult.
        this.label |= Integer.MIN_VALUE;
        return this.owner.notifyFetchResult(null, null, false, this);
    }
}
