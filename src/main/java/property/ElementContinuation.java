/*
 * Holds the suspension state for ElementCollector.emit. invokeSuspend stores the resumed result,
 * sets the top bit of label as the resume marker, and calls emit again with this continuation.
 */
package property;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ElementContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ElementCollector collector;

    public ElementContinuation(ElementCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
