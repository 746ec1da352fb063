/*
 * Keeps the locals of HlsPlaybackBuffer.downloadWithRetry across a suspension: a MediaPlaylist,
 * the last UpstreamHttpException, an offset and the PlaylistResolveState, plus the resume value
 * and label.
 */
package app.timeshift;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadWithRetryContinuation extends ContinuationImpl {
    public final HlsPlaybackBuffer owner;
    public MediaPlaylist savedKind;
    public UpstreamHttpException savedError;
    public long savedOffset;
    public PlaylistResolveState savedState;
    public Object result;
    public int label;

    public DownloadWithRetryContinuation(HlsPlaybackBuffer owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumption for downloadWithRetry.
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadWithRetry(null, this);
    }
}
