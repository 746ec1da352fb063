/*
 * Holds a key, an account and login credentials alongside the resumed value for applyServerLogin.
 * On resumption it sets the sign bit of state and calls that method again with null arguments and
 * itself.
 */
package app.iptv;

public final class SnapshotContinuation extends V4.c_2 {
    public Object result;
    public final LiveTvLoginManager repository;
    public String key;
    public IptvAccount account;
    public LoginResultSuccess credentials;
    public int state;


    public SnapshotContinuation(LiveTvLoginManager iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.repository = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.repository.applyServerLogin(null, null, null, null, this);
    }
}
