package app.navigation;

import B6.C_2;

import B6.z_2;

import O4.k_2;

import V.U_2;

import V.Y0_2;

import V.n_2;

import V.r0_2;

import V.s_2;

import V0.t_2;

import V6.t0_2;

import actions.NavigationActions;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;

import f5.j_2;

import f5.u_2;

import app.guide.ScreenComposable;

import h0.m;

import app.iptv.IptvSyncState;

import app.iptv.LiveTvLoginManager;

import java.util.ArrayList;

import java.util.Iterator;

import java.util.List;

import java.util.Locale;

import m0.r_2;

import navigation.Navigator;

import app.quicksilver.SessionManager;

public abstract class NavigationComponents {
    /**
     * (destination, label id) pairs. Their order is kept by the visibility filter in
     * navigationContent.
     */
    public static final List destinations;

    public static final void destinationScreen(NavDestination navDestination, s_2 composer, int i) {
        composer.b0(1396850904);
        int i2;
        // Only when the caller set no bits under mask 6 is bit 2 (value 4) or bit 1 (value 2)
        // chosen from composer.d on the ordinal.
        if ((i & 6) == 0) {
            i2 = (composer.d(navDestination.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.R(i2 & 1, (i2 & 3) != 2)) {
            // Only bits 1–3 (mask 14) are forwarded.
            navigationContent(navDestination, composer, i2 & 14);
        } else {
            composer.U();
        }
        r0_2 scopeUpdateT = composer.t();
        // When composer.t() returns non-null, the caller's original flags i are captured, not the
        // computed i2, so a re-run starts from the same input.
        if (scopeUpdateT != null) {
            scopeUpdateT.d = new DestinationContent(navDestination, i, 0);
        }
    }

    public static final void navigationContent(NavDestination navDestination, s_2 composer, int i) {
        composer.b0(-1905401143);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composer.d(navDestination.ordinal()) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composer.R(i2 & 1, (i2 & 3) != 2)) {
            // Two focus requesters are created once and reused while the slot holds a value other
            // than n_2.a.
            Object objO = composer.O();
            U_2 emptyMarker = n_2.a;
            if (objO == emptyMarker) {
                objO = new r_2();
                composer.k0(objO);
            }
            r_2 focusRequester = (r_2) objO;
            Object objO2 = composer.O();
            if (objO2 == emptyMarker) {
                objO2 = new r_2();
                composer.k0(objO2);
            }
            r_2 focusRequester2 = (r_2) objO2;
            composer.Z(-1168520582);
            O7.a_2 koinScopeA = A7.c_2.a(composer);
            composer.Z(-1633490746);
            boolean zF = composer.f(null) | composer.f(koinScopeA);
            Object objO3 = composer.O();
            // The dependency is looked up again whenever the scope object changes; otherwise the
            // stored instance is reused.
            if (zF || objO3 == emptyMarker) {
                objO3 = koinScopeA.a(null, null, u_2.a(LiveTvLoginManager.class));
                composer.k0(objO3);
            }
            composer.p(false);
            composer.p(false);
            Y0_2 stateN = V.b_2.n(((LiveTvLoginManager) objO3).loginStateFlow, composer);
            // Live TV is only listed when an account exists or it is the current destination
            ArrayList visibleDestinations = new ArrayList();
            Iterator it = destinations.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                NavDestination navDestination2 = (NavDestination) ((k_2) next).k;
                NavDestination navDestination3 = NavDestination.LiveTv;
                // Keeping LiveTv when it is the current destination ensures the current screen is
                // never filtered out by an account check.
                if (navDestination2 != navDestination3 || ((IptvSyncState) stateN.getValue()).hasAccount || navDestination == navDestination3) {
                    visibleDestinations.add(next);
                }
            }
            // z ends true only if the current destination is in the visible list. An empty list,
            // or User or None, gives false.
            boolean z = !visibleDestinations.isEmpty();
            Iterator it2 = visibleDestinations.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = false;
                    break;
                }
                if (((k_2) it2.next()).k == navDestination) {
                    break;
                }
            }
            composer.Z(-1168520582);
            O7.a_2 koinScopeA2 = A7.c_2.a(composer);
            composer.Z(-1633490746);
            boolean zF2 = composer.f(null) | composer.f(koinScopeA2);
            Object objO4 = composer.O();
            if (zF2 || objO4 == emptyMarker) {
                objO4 = koinScopeA2.a(null, null, u_2.a(Navigator.class));
                composer.k0(objO4);
            }
            composer.p(false);
            composer.p(false);
            Navigator navigator = (Navigator) objO4;
            composer.Z(-1168520582);
            O7.a_2 koinScopeA3 = A7.c_2.a(composer);
            composer.Z(-1633490746);
            boolean zF3 = composer.f(null) | composer.f(koinScopeA3);
            Object objO5 = composer.O();
            if (zF3 || objO5 == emptyMarker) {
                objO5 = koinScopeA3.a(null, null, u_2.a(NavigationActions.class));
                composer.k0(objO5);
            }
            composer.p(false);
            composer.p(false);
            NavigationActions navigationActions = (NavigationActions) objO5;
            composer.Z(-1168520582);
            O7.a_2 koinScopeA4 = A7.c_2.a(composer);
            composer.Z(-1633490746);
            boolean zF4 = composer.f(null) | composer.f(koinScopeA4);
            Object objO6 = composer.O();
            if (zF4 || objO6 == emptyMarker) {
                objO6 = koinScopeA4.a(null, null, u_2.a(SessionManager.class));
                composer.k0(objO6);
            }
            composer.p(false);
            composer.p(false);
            SessionManager sessionManager = (SessionManager) objO6;
            Activity activity = (Activity) composer.j(e.c_2.a);
            // Only the first two colors come from the theme values i and j; the other four are 0L,
            // with mask 60.
            NavItemColors navItemColorsA = NavItemColorsDefaults.colors(((B6.c_2) composer.j(B6.d_2.a)).i, ((B6.c_2) composer.j(B6.d_2.a)).j, 0L, 0L, 0L, 0L, composer, 60);
            // Initial focus goes to focusRequester2 when the current destination has a button in
            // the row, otherwise to focusRequester.
            r_2 focusRequester3 = z ? focusRequester2 : focusRequester;
            NavScaffoldKt.NavScaffold(androidx.compose.foundation.a_2.g(androidx.compose.ui.focus.a_2.c(m.b, focusRequester3)), d0.i_2.d(-168361926, new NavigationBarContent(navDestination, navigationActions, sessionManager, activity, navItemColorsA), composer), d0.i_2.d(-440798213, new ScreenComposable(focusRequester, visibleDestinations, navDestination, navigator, focusRequester2, navItemColorsA, 2), composer), d0.i_2.d(-713234500, new D.l(15, activity), composer), composer, 3504);
        } else {
            composer.U();
        }
        r0_2 scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            scopeUpdateT.d = new DestinationContent(navDestination, i, 1);
        }
    }

    static {
        // Each pair holds a destination and an int label id. The array size must match the five
        // entries.
        k_2[] pairArr = new k_2[5];
        pairArr[0] = new k_2(NavDestination.Home, 2131886436);
        pairArr[1] = new k_2(NavDestination.Movies, 2131886462);
        pairArr[2] = new k_2(NavDestination.Series, 2131886557);
        pairArr[3] = new k_2(NavDestination.LiveTv, 2131886745);
        pairArr[4] = new k_2(NavDestination.Search, 2131886543);
        destinations = W5.l.X(pairArr);
    }

    public static final void drawLabel(String str, s_2 composer, int i) {
        composer.b0(971780767);
        // Unlike the other functions, bit 1 or bit 2 is always ORed in here, without checking mask
        // 6 first.
        int i2 = i | (composer.f(str) ? 4 : 2);
        if (composer.R(i2 & 1, (i2 & 3) != 2)) {
            // Locale.ROOT keeps uppercasing the same on every device locale, avoiding
            // locale-specific letter mappings such as Turkish dotted i.
            String upper = str.toUpperCase(Locale.ROOT);
            j_2.d(upper, "toUpperCase(...)");
            z_2.b(upper, null, 0L, t0_2.y(22), t_2.s, C_2.b, t0_2.G(8589934592L, 0.1f), 0L, 0, false, 0, 0, null, null, composer, 14355456, 0, 130838);
        } else {
            composer.U();
        }
        r0_2 scopeUpdateT = composer.t();
        if (scopeUpdateT != null) {
            // A re-run repeats drawLabel with the original flags i and the same string.
            scopeUpdateT.d = new D.l(i, 14, str);
        }
    }
}
