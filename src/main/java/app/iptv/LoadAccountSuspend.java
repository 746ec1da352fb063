/*
 * Coroutine body that reads the account stored for one scope from EpgCache's database and decodes
 * it from JSON, or returns null when nothing is stored. create makes a fresh instance bound to the
 * same repository and scope, and invoke runs that instance's invokeSuspend, so each call starts
 * from a clean state.
 */
package app.iptv;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class LoadAccountSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpgCache repository;
    public final String scope;

    public LoadAccountSuspend(EpgCache epgCache, String scope, Continuation continuation) {
        super(2, continuation);
        this.repository = epgCache;
        this.scope = scope;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadAccountSuspend(this.repository, this.scope, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope p1_coroutine = (CoroutineScope) p1;
        return ((LoadAccountSuspend) create(p1_coroutine, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of continuing.
        ResultKt.throwOnFailure(result);
        CacheDatabase iptvDatabase = this.repository.db;
        String str = this.scope;
        Intrinsics.checkNotNullParameter(str, "scope");
        // The account is stored as JSON under the "account" key of the scope.
        String encoded = iptvDatabase.readObject(str, "account");
        if (encoded != null) {
            Json jsonCodec = iptvDatabase.json;
            jsonCodec.getClass();
            // Decoding uses the database's own Json configuration. Malformed or mismatched JSON
            // throws out of this body rather than returning null.
            return (IptvAccount) jsonCodec.decodeFromString((DeserializationStrategy) IptvAccount.Companion.serializer(), encoded);
        }
        return null;
    }
}
