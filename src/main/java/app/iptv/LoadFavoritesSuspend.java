package app.iptv;

import java.util.concurrent.CancellationException;

/**
 * Suspend block that loads the favorite channels of a scope.
 */
public final class LoadFavoritesSuspend extends V4.j_2 implements e5.e_2 {
    public final EpgCache repository;
    public final String scope;

    public LoadFavoritesSuspend(EpgCache epgCache, String scope, T4.c_2 continuation) {
        super(2, continuation);
        this.repository = epgCache;
        this.scope = scope;
    }

    @Override
    public final T4.c_2 f(T4.c_2 completion, Object value) {
        return new LoadFavoritesSuspend(this.repository, this.scope, completion);
    }

    @Override
    public final Object g(Object p1, Object p2) {
        v5.w_2 p1_coroutine = (v5.w_2) p1;
        return ((LoadFavoritesSuspend) f((T4.c_2) p2, p1_coroutine)).o(O4.A.a);
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        try {
            return this.repository.database.getChannels(this.scope);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e2) {
            // Favorites are optional: log only the exception type and fall back to an empty list.
            Object[] objectArr = new Object[1];
            U7.a_2 logger = U7.b_2.a;
            objectArr[0] = e2.getClass().getSimpleName();
            logger.k("IPTV favorites unavailable: %s", objectArr);
            return P4.u_2.k;
        }
    }
}
