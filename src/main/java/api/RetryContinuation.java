/*
 * Suspension state for CrashReportUploader.Companion.uploadTarget. On resume it stores the result,
 * sets the sign bit of label to mark a resumed call, and re-enters uploadTarget with the owner and
 * a null argument. The callee restores pendingTitle and its other state from this object.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final CrashReportUploader owner;
    public int label;
    public BoundApi2 pendingTitle;

    public RetryContinuation(CrashReportUploader crashReportUploader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = crashReportUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CrashReportUploader.Companion.uploadTarget(this.owner, null, this);
    }
}
