package app.iptv;

/**
 * Block that loads the stored state for scope; f copies repository and scope into a new instance
 * bound to the given continuation, and g runs that copy.
 */
public final class ChannelFetchContinuation extends V4.j_2 implements e5.e_2 {
    public final EpgCache repository;
    public final String scope;

    public ChannelFetchContinuation(EpgCache iptvRepository, String scope, T4.c_2 continuation) {
        super(2, continuation);
        this.repository = iptvRepository;
        this.scope = scope;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        return new ChannelFetchContinuation(this.repository, this.scope, continuation);
    }

    @Override
    public final Object g(Object obj, Object continuation) {
        v5.w_2 coroutineScope = (v5.w_2) obj;
        return ((ChannelFetchContinuation) f((T4.c_2) continuation, coroutineScope)).o(O4.A.a);
    }

    @Override
    public final Object o(Object obj) {
        O4.a_2.f(obj);
        // The loaded state is the block's result.
        return this.repository.db.loadScopeState(this.scope);
    }
}
