/*
 * Restart callback that runs NavScaffoldKt.ToolbarDecoration again with the stored modifier and
 * flags. g uses its first argument as the composer and passes changed, with bit 0 set, through
 * V.b_2.D first.
 */
package app.navigation;

import O4.A;

import V.s_2;

import h0.p_2;

public final class ScreenContent implements e5.e_2 {
    public final p_2 modifier;
    public final int changed;
    public final int flags;

    public ScreenContent(p_2 modifier, int i, int i2) {
        this.modifier = modifier;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        s_2 composer = (s_2) obj;
        ((Integer) obj2).getClass();
        int iD = V.b_2.D(this.changed | 1);
        NavScaffoldKt.ToolbarDecoration(modifier, composer, iD, this.flags);
        return A.a;
    }
}
