/*
 * A Flow whose behaviour depends on kind. Kind 0 collects the source through an ElementCollector
 * built from the PagingState and ElementKey. Any other kind combines the source with a second flow
 * using the given Function3. In both cases collect returns COROUTINE_SUSPENDED when collection
 * suspends and Unit otherwise.
 */
package property;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import paging.PagingState;

public final class ElementFlow implements Flow {
    public final int kind;
    public final Flow source;
    public final Object secondary;
    public final Object transform;

    /**
     * The source is cast to Flow here for every kind. secondary and transform are cast only in
     * collect, and to different types depending on kind.
     */
    public ElementFlow(Object source, Object secondary, Object transform, int kind) {
        this.kind = kind;
        this.source = (Flow) source;
        this.secondary = secondary;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object transform = this.transform;
        Object secondary = this.secondary;
        Flow source = this.source;
        switch (kind) {
            case 0:
                {
                    // The trailing 0 sets the kind of the collector that wraps the downstream
                    // collector.
                    Object result = source.collect(new ElementCollector(collector, (PagingState) secondary, (ElementKey) transform, 0), completion);
                    return result == suspended ? result : unit;
                }
            default:
                {
                    Flow[] flows = {source, (Flow) secondary};
                    Flow combined = FlowKt.combine(source, (Flow) secondary, (Function3) transform);
                    Object result = combined.collect(collector, completion);
                    return result == suspended ? result : unit;
                }
        }
    }
}
