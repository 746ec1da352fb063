/*
 * Carries state for PlaybackOutcomeUploader.postOutcomes across suspension: the owner, a queue, a
 * batch, a step label and the last resumed result.
 */
package api;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// synthetic spill-variable continuation for PlaybackOutcomeUploader.postOutcomes
public final class SuspendContinuation extends ContinuationImpl {
    public final PlaybackOutcomeUploader self;
    public List queue;
    public ArrayList batch;
    public int label;
    public Object sendResult;

    public SuspendContinuation(PlaybackOutcomeUploader owner, ContinuationImpl completion) {
        super(completion);
        this.self = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sendResult = result;
        // Sets the sign bit of label while keeping its lower bits, then re-enters postOutcomes
        // with this object and two null arguments.
        label |= Integer.MIN_VALUE;
        return self.postOutcomes(null, null, this);
    }
}
