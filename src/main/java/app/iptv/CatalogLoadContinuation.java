/*
 * Stores each resumed value in result and sets the sign bit of state. It then calls
 * readStoredLogin on the repository again, with a null argument and this object as continuation.
 */
package app.iptv;

public final class CatalogLoadContinuation extends V4.c_2 {
    public String key;
    public Object result;
    public int state;
    public final LiveTvLoginManager repository;

    public CatalogLoadContinuation(LiveTvLoginManager iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.readStoredLogin(null, this);
    }
}
