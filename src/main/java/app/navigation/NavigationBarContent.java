package app.navigation;

import O4.A;

import O4.k_2;

import V.n_2;

import V.s_2;

import actions.NavigationActions;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;

import app.guide.GuardedAction;

import h0.m;

import h0.p_2;

import java.util.ArrayList;

import m0.r_2;

import navigation.Navigator;

import app.quicksilver.SessionManager;

import v.N_2;

import v.b0_2;

import v.f0_2;

import v.g0_2;

/**
 * Three lambdas share this class, chosen by kind: 0 builds the toolbar buttons, 1 builds one
 * button per (destination, label) pair, and 2 forwards to g0_2.a. The Object fields hold different
 * types per kind. Each constructor must store a value where its branch in g casts it, or the cast
 * fails.
 */
public final class NavigationBarContent implements e5.e_2 {
    public final int kind;
    public final Object selected;
    public final Object items;
    public final Object navController;
    public final Object activity;
    public final Object colors;

    public NavigationBarContent(NavDestination navDestination, NavigationActions navigationActions, SessionManager sessionManager, Activity activity, NavItemColors navItemColors) {
        this.kind = 0;
        this.selected = navDestination;
        this.items = navigationActions;
        this.navController = sessionManager;
        this.activity = activity;
        this.colors = navItemColors;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.colors;
        Object obj4 = this.activity;
        Object obj5 = this.navController;
        Object obj6 = this.items;
        Object obj7 = this.selected;
        switch (i) {
            case 0:
                NavDestination navDestination = (NavDestination) obj7;
                NavigationActions navigationActions = (NavigationActions) obj6;
                SessionManager sessionManager = (SessionManager) obj5;
                Activity activity = (Activity) obj4;
                NavItemColors navItemColors2 = (NavItemColors) obj3;
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two flag bits equal 2.
                if (composer.R(iIntValue & 1, (iIntValue & 3) != 2)) {
                    NavScaffoldKt.ToolbarButtons(null, d0.i_2.d(1165954678, new ToolbarButtonsContent(navDestination, navigationActions, sessionManager, activity, navItemColors2), composer), composer, 48, 1);
                } else {
                    composer.U();
                }
                return A.a;
            case 1:
                ArrayList arrayList = (ArrayList) obj6;
                NavDestination navDestination2 = (NavDestination) obj7;
                Navigator navigator = (Navigator) obj5;
                r_2 focusRequester = (r_2) obj4;
                NavItemColors navItemColors3 = (NavItemColors) obj3;
                s_2 composer2 = (s_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.R(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    // Each element is a k_2 pair: k is the destination and l is the int label id
                    // given to ButtonLabelContent.
                    int size = arrayList.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object obj8 = arrayList.get(i2);
                        i2++;
                        k_2 pair = (k_2) obj8;
                        NavDestination navDestination3 = (NavDestination) pair.k;
                        int iIntValue3 = ((Number) pair.l).intValue();
                        boolean z = navDestination3 == navDestination2;
                        // Non-short-circuit | makes all three composer checks run on every pass.
                        boolean zG = composer2.g(z) | composer2.h(navigator) | composer2.d(navDestination3.ordinal());
                        Object objO = composer2.O();
                        // The GuardedAction is rebuilt when any check reports true or the stored
                        // slot still holds n_2.a. Otherwise the stored instance is reused.
                        if (zG || objO == n_2.a) {
                            objO = new GuardedAction(2, navigator, navDestination3, z);
                            composer2.k0(objO);
                        }
                        e5.a_2 supplier = (e5.a_2) objO;
                        p_2 companion = m.b;

                        p_2 modifierB = companion;
                        // Only the button for the current destination gets the focusRequester
                        // modifier.
                        if (z) {
                            modifierB = androidx.compose.ui.focus.a_2.b(companion, focusRequester);
                        }
                        NavItemColors navItemColors4 = navItemColors3;
                        // The selected button keeps the caller's colors; every other button gets
                        // NavItemColorsDefaults with all six colors 0L and mask 63. Each branch
                        // calls Z with its own key and closes with p(false).
                        if (z) {
                            composer2.Z(-11859681);
                            composer2.p(false);
                        } else {
                            composer2.Z(-11858443);
                            navItemColors4 = NavItemColorsDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer2, 63);
                            composer2.p(false);
                        }
                        android.support.v4.media.session.b_2.a(supplier, modifierB, false, null, navItemColors4, null, d0.i_2.d(1043579100, new ButtonLabelContent(iIntValue3), composer2), composer2, 100663296, 220);
                    }
                } else {
                    composer2.U();
                }
                return A.a;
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

    /**
     * For kind 1 the focusRequester is stored in the field named activity and the navigator in
     * navController.
     */
    public NavigationBarContent(ArrayList arrayList, NavDestination navDestination, Navigator navigator, r_2 focusRequester, NavItemColors navItemColors) {
        this.kind = 1;
        this.items = arrayList;
        this.selected = navDestination;
        this.navController = navigator;
        this.activity = focusRequester;
        this.colors = navItemColors;
    }

    public NavigationBarContent(f0_2 refreshable, b0_2 topAppBarState, Float f, Float f2, N_2 topAppBarColors, int i) {
        this.kind = 2;
        this.selected = refreshable;
        this.items = topAppBarState;
        this.navController = f;
        this.activity = f2;
        this.colors = topAppBarColors;
    }
}
