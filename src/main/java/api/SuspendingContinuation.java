package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ApiClient.getClientQuirks that holds the resumed result and the label across
 * suspension.
 */
public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public final ApiClient owner;
    public int label;

    public SuspendingContinuation(ApiClient act, ContinuationImpl completion) {
        super(completion);
        this.owner = act;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the resumed call can read the value it was waiting for.
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended call
        this.label |= 0x80000000;
        // Re-enters getClientQuirks with this continuation so execution resumes at the saved
        // label.
        return owner.getClientQuirks(null, this);
    }
}
