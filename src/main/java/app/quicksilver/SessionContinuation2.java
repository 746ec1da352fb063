/*
 * Holds the suspended state of QuicksilverPreparer.prepareSession, keeping the item kind and start
 * time across suspension. invokeSuspend records the resumed value and re-enters prepareSession
 * with placeholder arguments and this continuation.
 */
package app.quicksilver;

import api.ItemKind;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation2 extends ContinuationImpl {
    public ItemKind itemKind;
    public long startTime;
    public Object result;
    public int label;
    public final QuicksilverPreparer outer;

    public SessionContinuation2(QuicksilverPreparer quicksilverPreparer, ContinuationImpl continuation) {
        super(continuation);
        this.outer = quicksilverPreparer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit set to mark a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.outer.prepareSession(null, null, null, 0L, null, this);
    }
}
