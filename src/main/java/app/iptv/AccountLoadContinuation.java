/*
 * Keeps a key and the resumed value for applySettings. On resumption it sets the sign bit of state
 * and calls applySettings again on the owner, with null arguments and itself as continuation.
 */
package app.iptv;

public final class AccountLoadContinuation extends V4.c_2 {
    public String key;
    public Object result;
    public int state;
    public final LiveTvLoginManager owner;

    public AccountLoadContinuation(LiveTvLoginManager iptvRepository, V4.c_2 continuation) {
        super(continuation);
        this.owner = iptvRepository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.applySettings(null, null, null, false, 0L, this);
    }
}
