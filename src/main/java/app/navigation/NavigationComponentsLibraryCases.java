/*
 * Fetches four dependencies for navigationContent from the scope returned by A7.c_2.a:
 * LiveTvLoginManager, Navigator, NavigationActions and SessionManager. Each fetch runs the same
 * steps. It opens two nested groups, keyed -1168520582 and -1633490746. It checks whether null or
 * the scope differ from their stored values. It then reuses the value from composer slot O or
 * fetches a fresh instance and writes it back with k0. The four blocks run in a fixed order, so
 * each keeps its own slots across recompositions.
 */
package app.navigation;

// Left out of the build: Koin's koinInject as it stood inlined four times in
// NavigationComponents.navigationContent (a repeat of library code); navigationContent calls
// NavLocals.inject instead.

import O4.k_2;
import V.U_2;
import V.s_2;
import actions.NavigationActions;
import app.iptv.LiveTvLoginManager;
import app.quicksilver.SessionManager;
import f5.u_2;
import navigation.Navigator;

final class NavigationComponentsLibraryCases {
    /**
     * emptyMarker is compared against the slot value from O, so a slot that was never written also
     * triggers the lookup.
     */
    static void navigationContent(s_2 composer, U_2 emptyMarker) {
            composer.Z(-1168520582);
            O7.a_2 koinScopeA = A7.c_2.a(composer);
            composer.Z(-1633490746);
            // The non-short-circuit | makes f run for both null and the scope on every pass, so
            // the composer consumes the same two comparison slots each time.
            boolean zF = composer.f(null) | composer.f(koinScopeA);
            Object objO3 = composer.O();
            // The dependency is looked up again whenever the scope object changes; otherwise the
            // stored instance is reused.
            if (zF || objO3 == emptyMarker) {
                objO3 = koinScopeA.a(null, null, u_2.a(LiveTvLoginManager.class));
                composer.k0(objO3);
            }
            // These close the inner group and then the outer one. They must pair with the two Z
            // calls above or the group nesting goes out of step.
            composer.p(false);
            composer.p(false);
            // Each later block reads the scope again and repeats the steps; only the class passed
            // to u_2.a changes.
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
    }
}
