/*
 * Serves as the continuation for CrashReportUploader.uploadAll, and its public fields hold a list,
 * a BoundApi, two iterators, an int and a label across suspensions.
 */
package api;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedFetchState extends ContinuationImpl {
    public List L$0;
    public BoundApi L$1;
    public Iterator L$2;
    public Iterator L$3;
    public int I$0;
    public int label;
    public final CrashReportUploader this$0;
    public Object result;

    public PagedFetchState(CrashReportUploader this$0, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before calling uploadAll again with this same object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadAll(null, this);
    }
}
