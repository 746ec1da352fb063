/*
 * Continuation object for a suspended ApiClient.getSubtitles call: when resumed it stores the
 * result, flags the label and calls getSubtitles again with placeholder arguments and itself.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ApiCallContinuation extends ContinuationImpl {
    public ApiCallContinuation(ApiClient api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    public final Object o(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption; the low bits that hold the state
        // index are left unchanged.
        this.label |= Integer.MIN_VALUE;
        return api.getSubtitles(0L, 0, this);
    }

    public Object result;
    public int label;
    public final ApiClient api;
}
