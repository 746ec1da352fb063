/*
 * Continuation object for a suspended CrashReportUploader.uploadBatch call. On resume it stores
 * the result, sets the sign bit of label and calls uploadBatch again with null arguments and
 * itself. The reports and deletable fields give that call somewhere to keep values across
 * suspension; nothing in this class sets them.
 */
package api;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.ArrayList;
import java.util.List;

public final class ReportContinuation extends ContinuationImpl {
    public ReportContinuation(CrashReportUploader store, ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return o(result);
    }

    public final Object o(Object result) {
        this.result = result;
        // The sign bit marks a resumption; the low bits keep the state index.
        this.label |= Integer.MIN_VALUE;
        return store.uploadBatch(null, null, this);
    }

    public Object result;
    public List reports;
    public ArrayList deletable;
    public int label;
    public final CrashReportUploader store;
}
