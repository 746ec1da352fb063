/*
 * Coroutine body that asks EpgCache's database for the channels of one scope and returns them,
 * falling back to an empty list when that fails. create and invoke build a fresh instance bound to
 * the same repository and scope for each run.
 */
package app.iptv;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

public final class LoadFavoritesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgCache repository;
    public final String scope;

    public LoadFavoritesSuspend(EpgCache epgCache, String scope, Continuation continuation) {
        super(2, continuation);
        this.repository = epgCache;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadFavoritesSuspend(this.repository, this.scope, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_coroutine = (CoroutineScope) p1;
        return ((LoadFavoritesSuspend) create(p1_coroutine, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            return this.repository.db.getChannels(this.scope);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e2) {
            // Favorites are optional: log only the exception type and fall back to an empty list.
            Object[] objectArr = new Object[1];
            Timber.Forest logger = Timber.Forest;
            objectArr[0] = e2.getClass().getSimpleName();
            logger.w("IPTV favorites unavailable: %s", objectArr);
            return EmptyList.INSTANCE;
        }
    }
}
