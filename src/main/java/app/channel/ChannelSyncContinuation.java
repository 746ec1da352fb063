/*
 * Holds the saved locals, resume label and last result for one suspended run of publishChannels on
 * a LeanbackChannelWorker; on resumption invokeSuspend stores the result and re-enters
 * publishChannels with this same frame.
 */
package app.channel;

import api.ApiClient;
import app.sync.ChannelUpdateMutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.daldano.androidtv.integration.LeanbackChannelWorker;

/* Suspension state of LeanbackChannelWorker.publishChannels. */
public final class ChannelSyncContinuation extends ContinuationImpl {
    public ApiClient L$0;
    public int label;
    public Object result;
    public final LeanbackChannelWorker this$0;

    public ChannelSyncContinuation(LeanbackChannelWorker leanbackChannelWorker, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = leanbackChannelWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming, so the callee reuses it instead of
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        ChannelUpdateMutex channelUpdateMutex = LeanbackChannelWorker.updateMutex;
        return this.this$0.publishChannels(null, this);
    }
}
