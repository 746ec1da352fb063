/*
 * Holds a channel and the resumed value for loadEpgListings. On resumption it sets the sign bit of
 * state and calls that method again with null arguments and itself.
 */
package app.iptv;

public final class ChannelLookupContinuation extends V4.c_2 {
    public IptvChannel channel;
    public Object result;
    public int state;
    public final IptvRepository repository;

    public ChannelLookupContinuation(IptvRepository iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.loadEpgListings(null, null, null, this);
    }
}
