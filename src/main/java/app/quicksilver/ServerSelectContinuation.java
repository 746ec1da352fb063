/*
 * Holds the suspended state of PlaybackReporter.resendLoop, with one saved string. invokeSuspend
 * stores the resumed value and re-enters the static resendLoop with the reporter and this
 * continuation.
 */
package app.quicksilver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerSelectContinuation extends ContinuationImpl {
    public String savedString;
    public Object result;
    public int label;
    public final PlaybackReporter outer;

    public ServerSelectContinuation(PlaybackReporter playbackReporter, ContinuationImpl continuation) {
        super(continuation);
        this.outer = playbackReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return PlaybackReporter.resendLoop(this.outer, null, this);
    }
}
