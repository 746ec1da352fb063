/*
 * Lets QuicksilverSelfUpdateWorker.doWork resume after suspending. invokeSuspend saves the
 * delivered result, flags the label and calls doWork again with this continuation, which holds no
 * other saved state.
 */
package app.quicksilver;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.daldano.androidtv.quicksilver.QuicksilverSelfUpdateWorker;

/**
 * Continuation for the suspending work of [QuicksilverSelfUpdateWorker].
 */
public final class SelfUpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final QuicksilverSelfUpdateWorker worker;

    public SelfUpdateContinuation(QuicksilverSelfUpdateWorker quicksilverSelfUpdateWorker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = quicksilverSelfUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit distinguishes a resumption from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
