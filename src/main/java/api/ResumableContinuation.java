/*
 * Continuation that re-enters ApiClient.authenticate when a suspended authentication call resumes,
 * carrying the resumed result.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiClient owner;

    public ResumableContinuation(ApiClient owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption of the suspended state machine
        this.label |= 0x80000000;
        // authenticate receives this object back, holding result and flagged label; other
        // arguments are null.
        return this.owner.authenticate(null, null, null, this);
    }
}
