package app.navigation;

import B6.C_2;

import B6.z_2;

import D.P_2;

import V.n_2;

import V.s_2;

import actions.NavigationActions;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;

import ui.compose.NavItemIconDefaults;

import f5.j_2;

import app.guide.NavigationClickHandler;

import java.util.ArrayList;

import m0.r_2;

import navigation.Navigator;

import app.quicksilver.SessionManager;

/**
 * kind 0 lays out the per-destination row through NavigationBarContent kind 1. kind 1 draws a
 * single toolbar button with a NavigationClickHandler. The field names match kind 1 only: for kind
 * 0, activity holds the focusRequester and items holds the pair list.
 */
public final class ToolbarButtonsContent implements e5.f_2 {
    public final int kind;
    public final NavDestination destination;
    public final Object items;
    public final Object navController;
    public final Object activity;
    public final NavItemColors colors;

    public ToolbarButtonsContent(NavDestination destination, NavigationActions items, SessionManager navController, Activity activity, NavItemColors colors) {
        kind = 1;
        this.destination = destination;
        this.items = items;
        this.navController = navController;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                P_2 rowScope = (P_2) obj;
                s_2 composer = (s_2) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                ArrayList arrayList = (ArrayList) this.items;
                Navigator navigator = (Navigator) this.navController;
                r_2 focusRequester = (r_2) this.activity;
                j_2.e(rowScope, "$this$ToolbarButtons");
                // Drawing runs only unless (flags & 17) == 16; otherwise composer.U() is called
                // instead.
                if (composer.R(iIntValue & 1, (iIntValue & 17) != 16)) {
                    z_2.a(((B6.A) composer.j(C_2.c)).a,
                            d0.i_2.d(888731494, new NavigationBarContent(arrayList, destination, navigator, focusRequester, colors), composer), composer, 48);
                } else {
                    composer.U();
                }
                return O4.A.a;
            default:
                P_2 rowScope2 = (P_2) obj;
                s_2 composer2 = (s_2) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                NavigationActions navigationActions = (NavigationActions) this.items;
                SessionManager sessionManager = (SessionManager) this.navController;
                Activity activity = (Activity) this.activity;
                j_2.e(rowScope2, "$this$ToolbarButtons");
                if (composer2.R(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {

                    NavDestination navDestination = destination;
                    boolean zD = composer2.d(navDestination.ordinal());
                    // Non-short-circuit | so every check runs. A change in destination ordinal,
                    // actions, session manager or activity rebuilds the click handler.
                    boolean z = (zD | composer2.h(navigationActions) | composer2.h(sessionManager)) | composer2.h(activity);
                    Object objO = composer2.O();
                    // The handler is also built when the slot still holds n_2.a, which happens on
                    // the first pass.
                    if (z || objO == n_2.a) {
                        objO = new NavigationClickHandler(navDestination, navigationActions, sessionManager, activity, 3);
                        composer2.k0(objO);
                    }
                    e5.a_2 supplier = (e5.a_2) objO;

                    NavItemColors navItemColors = colors;
                    // The caller's colors apply only while the current destination is User; any
                    // other destination uses the all-0L defaults.
                    if (navDestination == NavDestination.User) {
                        composer2.Z(-504005784);
                        composer2.p(false);
                    } else {
                        composer2.Z(-504004546);
                        navItemColors = NavItemColorsDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer2, 63);
                        composer2.p(false);
                    }
                    e2.d_2.c(supplier, null, false, null, navItemColors, NavItemIconDefaults.style, NavigationStyles.railContent, composer2, 102236160, 158);
                } else {
                    composer2.U();
                }
                return O4.A.a;
        }
    }

    /**
     * kind 0 constructor; the field order mirrors the kind 1 constructor, but with the different
     * types noted above.
     */
    public ToolbarButtonsContent(ArrayList arrayList, NavDestination navDestination, Navigator navigator, r_2 focusRequester, NavItemColors navItemColors) {
        kind = 0;
        this.items = arrayList;
        this.destination = navDestination;
        this.navController = navigator;
        this.activity = focusRequester;
        this.colors = navItemColors;
    }
}
