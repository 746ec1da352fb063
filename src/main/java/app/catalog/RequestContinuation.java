/*
 * Keeps the suspended state of sendRequest: the request type survives across a suspension, and the
 * sign bit set on label before re-entry tells sendRequest it is resuming rather than starting a
 * new call.
 */
package app.catalog;

import api.MediaType2;

import app.ui.helpers.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state of {@link CollectionsKt#sendRequest}.
 */

public final class RequestContinuation extends ContinuationImpl {
    public MediaType2 requestType;
    public Object result;
    public int label;

    public RequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CollectionsKt.sendRequest(null, null, null, this);
    }
}
