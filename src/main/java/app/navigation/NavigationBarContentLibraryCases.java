/*
 * Stores five constructor values in generic fields, then on each call to g casts them back to
 * their types and hands them, with the composer and a flag made by V.b_2.D(1), to g0_2.a,
 * returning A.a.
 */
package app.navigation;

// Left out of the build: kind 2 of NavigationBarContent, an animation-core library lambda (a
// repeat of library code), kept here as it stood in NavigationBarContent.

import O4.A;
import V.s_2;
import v.N_2;
import v.b0_2;
import v.f0_2;
import v.g0_2;

final class NavigationBarContentLibraryCases {
    public final int kind;
    public final Object selected;
    public final Object items;
    public final Object navController;
    public final Object activity;
    public final Object colors;

    /**
     * The fields keep argument order rather than their names: refreshable goes to selected,
     * topAppBarState to items, the two floats to navController and activity, and topAppBarColors
     * to colors.
     */
    public NavigationBarContentLibraryCases(f0_2 refreshable, b0_2 topAppBarState, Float f, Float f2, N_2 topAppBarColors, int i) {
        this.kind = 2;
        this.selected = refreshable;
        this.items = topAppBarState;
        this.navController = f;
        this.activity = f2;
        this.colors = topAppBarColors;
    }

    public final Object g(Object obj, Object obj2) {
        Object obj3 = this.colors;
        Object obj4 = this.activity;
        Object obj5 = this.navController;
        Object obj6 = this.items;
        Object obj7 = this.selected;
        // Only the default branch exists, and the constructor fixes kind at 2, so every call takes
        // it.
        switch (this.kind) {
            default:
                f0_2 refreshable = (f0_2) obj7;
                b0_2 topAppBarState = (b0_2) obj6;
                Float f = (Float) obj5;
                Float f2 = (Float) obj4;
                N_2 topAppBarColors = (N_2) obj3;
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).getClass();
                g0_2.a(refreshable, topAppBarState, f, f2, topAppBarColors, composer3, V.b_2.D(1));
                return A.a;
        }
    }
}
