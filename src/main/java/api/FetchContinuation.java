/*
 * Suspension state for CrashReportUploader.hasCrashReports. On resume it stores the result, sets
 * the sign bit of label so the callee can recognize a resumed call, and re-enters hasCrashReports
 * with null arguments. The callee restores its locals, including titleId, from this object.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public int label;
    public final CrashReportUploader owner;
    public Object result;
    public String titleId;

    public FetchContinuation(CrashReportUploader crashReportUploader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = crashReportUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasCrashReports(null, null, this);
    }
}
