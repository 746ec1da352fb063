/*
 * Suspension frame for LiveTvLoginManager.syncLogin: on resume it stores the result, sets the sign
 * bit of label and calls syncLogin(false, this) on owner again.
 */
package app.iptv;

import suspension.SuspendFrame;

public final class SuspendContinuation extends SuspendFrame {
    public Object result;

    public final LiveTvLoginManager owner;

    public int label;

    public SuspendContinuation(LiveTvLoginManager owner, SuspendFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object proceed(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.syncLogin(false, this);
    }
}
