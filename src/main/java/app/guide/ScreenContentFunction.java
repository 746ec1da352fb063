package app.guide;

import java.util.Map;

/**
 * Deferred call to TrackSelectionUi.trackGroup with the values captured here plus the composer
 * supplied at call time.
 */
public final class ScreenContentFunction implements e5.e_2 {
    public final long category;
    public final int delegate;
    public final O4.q_2 hook;
    public final Map scope;
    public final X3.o_2 target;
    public final h0.p_2 modifier;

    public ScreenContentFunction(
            O4.q_2 trackGroups,
            Map liveRepository,
            long channelViewModel,
            X3.o_2 completable,
            h0.p_2 modifier,
            int i) {
        this.hook = trackGroups;
        this.scope = liveRepository;
        this.category = channelViewModel;
        this.target = completable;
        this.modifier = modifier;
        this.delegate = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored int before it goes through V.b_2.D. obj2 must be a
        // non-null Integer or the cast above throws.
        int i = V.b_2.D(this.delegate | 1);
        TrackSelectionUi.trackGroup(
                this.hook,
                this.scope,
                this.category,
                this.target,
                this.modifier,
                composer,
                i);
        return O4.A.a;
    }
}
