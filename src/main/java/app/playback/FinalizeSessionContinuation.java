/*
 * A resumable frame for runSuspending on the held repository, with fields for the session key,
 * session, callback and a progress error.
 */
package app.playback;

import app.work.TaggedHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FinalizeSessionContinuation extends ContinuationImpl {
    public PlaybackSessionKey sessionKey;
    public PlaybackSession session;
    public Function1 callback;
    public Exception progressError;
    public Object result;
    public int label;
    public final TaggedHolder repository;

    public FinalizeSessionContinuation(TaggedHolder playbackRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = playbackRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering runSuspending with this same frame
        // follows the Kotlin coroutine convention for resuming a suspended call rather than
        // starting it anew.
        this.label |= Integer.MIN_VALUE;
        return this.repository.runSuspending(null, null, null, this);
    }
}
