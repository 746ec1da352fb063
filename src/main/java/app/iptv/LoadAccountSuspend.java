package app.iptv;

/**
 * Suspend block that reads the stored account for one scope.
 */
public final class LoadAccountSuspend extends V4.j_2 implements e5.e_2 {
    public final EpgCache repository;
    public final String scope;

    public LoadAccountSuspend(EpgCache epgCache, String scope, T4.c_2 continuation) {
        super(2, continuation);
        this.repository = epgCache;
        this.scope = scope;
    }

    @Override
    public final T4.c_2 f(T4.c_2 completion, Object value) {
        return new LoadAccountSuspend(this.repository, this.scope, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        v5.w_2 p1_coroutine = (v5.w_2) p1;
        // Every invocation runs on a fresh copy bound to the given completion.
        return ((LoadAccountSuspend) f((T4.c_2) p2, p1_coroutine)).o(O4.A.a);
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        IptvDatabase iptvDatabase = this.repository.database;
        String str = this.scope;
        f5.j_2.e(str, "scope");
        // The account is stored as JSON under the "account" key of the scope.
        String encoded = iptvDatabase.readObject(str, "account");
        // With no stored entry the result is null. A decoding error is not caught here and reaches
        // the caller.
        if (encoded != null) {
            K5.d_2 jsonCodec = iptvDatabase.json;
            jsonCodec.getClass();
            return (IptvAccount) jsonCodec.b((F5.a_2) IptvAccount.Companion.serializer(), encoded);
        }
        return null;
    }
}
