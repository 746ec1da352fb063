/*
 * Captures a program, a long time, an O4.k_2 and changed flags. When g runs, it repeats
 * LiveTvComposables.programDetails with them and the given V.s_2 composer.
 */
package app.guide;

import app.iptv.IptvProgram;
import app.ui.helpers.LiveTvComposables;

public final class PaddedContentFunction implements e5.e_2 {
    public final IptvProgram target;
    public final long time;
    public final O4.k_2 delegate;
    public final int changed;

    public PaddedContentFunction(
            IptvProgram program, long time, O4.k_2 labels, int changed) {
        this.target = program;
        this.time = time;
        this.delegate = labels;
        this.changed = changed;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before V.b_2.D, and the incoming Integer's value is
        // discarded.
        int i = V.b_2.D(this.changed | 1);
        LiveTvComposables.programDetails(
                this.target,
                this.time,
                this.delegate,
                composer,
                i);
        return O4.A.a;
    }
}
