package app.iptv;

public final class LockHolder {
    public final P4.l lock;

    /**
     * Both branches create a fresh P4.l, so variant does not change the result.
     */
    public LockHolder(int variant) {
        switch (variant) {
            case 1:
                this.lock = new P4.l();
                return;
            default:
                this.lock = new P4.l();
                return;
        }
    }
}
