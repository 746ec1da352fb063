/*
 * Wraps an upstream Flow so that collecting it feeds each value through a MappedCollector around
 * the downstream collector. kind 0 and 1 pass the same mode to MappedCollector, and any other kind
 * uses mode 5.
 */
package app.guide;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Flow upstream;

    public MappedFlow(Flow upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                MappedCollector mappedCollector = new MappedCollector(collector, 0);
                Object collect = upstream.collect(mappedCollector, continuation);
                // The suspended marker is passed back so the caller suspends too; any other result
                // becomes Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                MappedCollector mappedCollector2 = new MappedCollector(collector, 1);
                Object collect2 = upstream.collect(mappedCollector2, continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            default:
                MappedCollector mappedCollector3 = new MappedCollector(collector, 5);
                Object collect3 = upstream.collect(mappedCollector3, continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
        }
    }
}
