/*
 * A resumable frame for the owner's loadNextEpisode, with fields for a request id and a
 * SessionState. On resume it records the result, sets the sign bit of label and calls
 * loadNextEpisode again with this frame as its continuation.
 */
package app.playback;

import app.quicksilver.SessionState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSessionContinuation extends ContinuationImpl {
    public long requestId;
    public SessionState session;
    public Object result;
    public int label;
    public final NextEpisodeDialogController owner;

    public LoadSessionContinuation(NextEpisodeDialogController nextEpisodeDialogController, ContinuationImpl completion) {
        super(completion);
        this.owner = nextEpisodeDialogController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadNextEpisode(0L, null, this);
    }
}
