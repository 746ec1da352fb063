package app.iptv;

/**
 * Keeps refreshEpg locals across suspension, namely channel, channelId, account and timeMillis.
 */
public final class ResolveChannelContinuation extends V4.c_2 {
    public IptvChannel channel;
    public long timeMillis;
    public int label;
    public final EpgCache repository;

    public String channelId;
    public IptvAccount account;
    public Object result;

    public ResolveChannelContinuation(EpgCache epgCache, V4.c_2 continuation) {
        super(continuation);
        this.repository = epgCache;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The sign bit marks a resume, so refreshEpg continues from label.
        this.label |= Integer.MIN_VALUE;
        return EpgCache.Companion.refreshEpg(this.repository, null, null, null, 0L, this);
    }
}
