/*
 * Captures a label, an enabled flag, a callback, an h0.p_2 and flags for
 * LiveTvComposables.actionButton. When g runs, it repeats that call with the given V.s_2 composer.
 */
package app.guide;

import app.ui.helpers.LiveTvComposables;

public final class SearchFunction implements e5.e_2 {
    public final String result;
    public final boolean target;
    public final e5.a_2 hook;
    public final h0.p_2 modifier;
    public final int options;

    public SearchFunction(String str, boolean enabled, e5.a_2 call, h0.p_2 modifier, int i) {
        this.result = str;
        this.target = enabled;
        this.hook = call;
        this.modifier = modifier;
        this.options = i;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored flags is set before V.b_2.D, and the incoming Integer's value is not
        // used.
        int iD = V.b_2.D(this.options | 1);
        LiveTvComposables.actionButton(this.result, this.target, this.hook, this.modifier, composer, iD);
        return O4.A.a;
    }
}
