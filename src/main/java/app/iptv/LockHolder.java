package app.iptv;

import kotlin.collections.ArrayDeque;

public final class LockHolder {
    public final ArrayDeque lock;

    /**
     * Both branches create a fresh P4.l, so variant does not change the result.
     */
    public LockHolder(int variant) {
        switch (variant) {
            case 1:
                this.lock = new ArrayDeque();
                return;
            default:
                this.lock = new ArrayDeque();
                return;
        }
    }

    /** The queued entries, which the player clears when it drops what it queued. */
    public final ArrayDeque getEntries() {
        return this.lock;
    }
}
