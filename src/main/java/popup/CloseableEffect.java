/*
 * Pairs the LayoutHost it was built for with a channel; ContentHost creates one per runSuspend
 * call and passes its source on when rendering.
 */
package popup;

import O4.A;

public final class CloseableEffect implements M.g_2 {
    public final LayoutHost source;
    public final x5.e_2 channel;

    public CloseableEffect(LayoutHost source) {
        this.source = source;
        this.channel = e2.d_2.a(0, 7, null);
    }

    // Sends a signal on the channel
    @Override
    public final void close() {
        this.channel.p(A.a);
    }
}
