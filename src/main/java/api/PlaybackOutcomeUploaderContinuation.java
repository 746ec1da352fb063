/*
 * Holds suspended state for PlaybackOutcomeUploader.syncSession, with L$0 keeping a
 * PlaybackOutcome across a suspension. On resume, invokeSuspend stores the result, sets the top
 * bit of label and calls syncSession again with this object.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PlaybackOutcomeUploaderContinuation extends ContinuationImpl {
    public PlaybackOutcome L$0;
    public Object result;
    public int label;
    public final PlaybackOutcomeUploader this$0;

    public PlaybackOutcomeUploaderContinuation(PlaybackOutcomeUploader playbackOutcomeUploader, ContinuationImpl completion) {
        super(completion);
        this.this$0 = playbackOutcomeUploader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return PlaybackOutcomeUploader.syncSession(this.this$0, null, this);
    }
}
