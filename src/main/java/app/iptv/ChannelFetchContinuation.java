/*
 * Coroutine body that reads the stored state for one scope from the repository's database and
 * returns it as the coroutine's result. It has no suspension point, so it finishes in a single
 * invokeSuspend pass.
 */
package app.iptv;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChannelFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgCache repository;
    public final String scope;

    public ChannelFetchContinuation(EpgCache iptvRepository, String scope, Continuation continuation) {
        super(2, continuation);
        this.repository = iptvRepository;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChannelFetchContinuation(this.repository, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invoke builds a fresh copy through create, so starting this value twice never
        // shares progress between runs.
        return ((ChannelFetchContinuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, that failure is rethrown before any
        // database read.
        ResultKt.throwOnFailure(obj);
        return this.repository.db.loadScopeState(this.scope);
    }
}
