/*
 * Carries a lock, key, login source, start time, force flag, index and attempt counter for
 * refreshIfDue. Each resumption stores the value, sets the sign bit of state and calls
 * refreshIfDue(false, this) again.
 */
package app.iptv;

public final class RefreshContinuation extends V4.c_2 {
    public E5.a_2 lock;
    public String key;
    public final LiveTvLoginManager repository;
    public LoginResult source;
    public long startedMillis;
    public boolean force;
    public int index;
    public Object result;
    public int attempt;
    public int state;


    public RefreshContinuation(LiveTvLoginManager iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.refreshIfDue(false, this);
    }
}
