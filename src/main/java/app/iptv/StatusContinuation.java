/*
 * Keeps an account entity and the resumed value for loginAccount. Each resumption sets the sign
 * bit of state and calls loginAccount(null, this) again.
 */
package app.iptv;

public final class StatusContinuation extends V4.c_2 {
    public Object result;
    public final IptvRepository repository;
    public IptvAccount entity;
    public int state;

    public StatusContinuation(IptvRepository iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loginAccount(null, this);
    }
}
