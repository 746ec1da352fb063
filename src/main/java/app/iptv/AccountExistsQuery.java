package app.iptv;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that answers whether an account record exists for the scope.
 */
public final class AccountExistsQuery extends V4.j_2 implements e5.e_2 {
    public final EpgCache database;
    public final String scope;

    public AccountExistsQuery(EpgCache epgCache, String scope, T4.c_2 continuation) {
        super(2, continuation);
        this.database = epgCache;
        this.scope = scope;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object value) {
        return new AccountExistsQuery(this.database, this.scope, continuation);
    }

    @Override
    public final Object g(Object receiver, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        return ((AccountExistsQuery) this.f((T4.c_2) continuation, coroutineScope)).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        IptvDatabase db = this.database.db;
        String scope = this.scope;
        // True only for a positive "account" revision. Zero or negative gives false.
        return db.getRevision(scope, "account") > 0L;
    }
}
