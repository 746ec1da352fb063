/*
 * Continuation for PlaybackOutcomeUploader.supportsPlaybackOutcomes. invokeSuspend stores the
 * resumed value, sets label's sign bit to mark a resumption, and calls that method again with this
 * object and a null first argument.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation2 extends ContinuationImpl {
    public int label;
    public final PlaybackOutcomeUploader owner;
    public Object result;
    public String savedString;

    public FetchContinuation2(PlaybackOutcomeUploader playbackOutcomeUploader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = playbackOutcomeUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.supportsPlaybackOutcomes(null, this);
    }
}
