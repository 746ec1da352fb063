/*
 * Stores the resumed value in input rather than result and sets the sign bit of state. It then
 * calls loadChannelCategories on the repository again with itself as continuation.
 */
package app.iptv;

public final class SourceContinuation extends V4.c_2 {
    public final IptvRepository repository;
    public SourceContinuation(IptvRepository iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }
    public Object input;
    public IptvAccount account;
    public K5.f_2 store;
    public int state;

    @Override
    public final Object o(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadChannelCategories(null, this);
    }
}
