/*
 * Reports whether the "account" revision stored in the cache database for a scope is above zero.
 * create and invoke follow the suspend-lambda pattern: each run gets a fresh copy holding the same
 * database and scope. invokeSuspend then does one synchronous read with no suspension point.
 */
package app.iptv;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class AccountExistsQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgCache database;
    public final String scope;

    public AccountExistsQuery(EpgCache epgCache, String scope, Continuation continuation) {
        super(2, continuation);
        this.database = epgCache;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AccountExistsQuery(this.database, this.scope, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        return ((AccountExistsQuery) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any database access.
        ResultKt.throwOnFailure(result);
        CacheDatabase db = this.database.db;
        String scope = this.scope;
        // The comparison is strict: a revision of 0 yields false and 1 yields true.
        return db.getRevision(scope, "account") > 0L;
    }
}
