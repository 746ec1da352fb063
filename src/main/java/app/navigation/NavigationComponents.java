/*
 * Composables for the main navigation screen. destinationScreen is a restartable wrapper that
 * forwards to navigationContent. navigationContent filters the static destinations list by Live TV
 * login state, injects the Navigator, NavigationActions, SessionManager and current Activity, and
 * passes them to NavScaffold as three slot lambdas: a NavigationBarContent for the bar, a
 * ScreenComposable for the body and a NavigationLambda. drawLabel renders one label. Each
 * composable closes its restart group by registering a DestinationContent or NavigationLambda, so
 * Compose can run it again with the same arguments.
 */
package app.navigation;

import androidx.compose.foundation.FocusableKt;

import androidx.compose.runtime.Composer;

import kotlin.Pair;

import androidx.compose.runtime.State;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.focus.FocusRestorerKt;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.TextUnitKt;

import app.dispatch2.ComposerUtils;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;
import ui.compose.NavItems;
import org.koin.core.scope.Scope;

import app.ui.compose.TextComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.guide.ScreenComposable;

import kotlin.jvm.internal.Reflection;

import app.iptv.IptvSyncState;

import app.iptv.LiveTvLoginManager;

import java.util.ArrayList;

import java.util.Iterator;

import java.util.List;

import java.util.Locale;

import kotlin.collections.CollectionsKt;

import navigation.Navigator;

import app.quicksilver.SessionManager;

public abstract class NavigationComponents {
    /**
     * Five pairs, each a destination and an Integer string resource id, in the order the filtering
     * in navigationContent keeps. The static initializer builds this list once.
     */
    public static final List destinations;

    public static final void destinationScreen(NavDestination navDestination, Composer composer, int i) {
        composer.startRestartGroup(1396850904);
        int i2;
        // When the caller's bits 1–2 carry no change state, this computes them: 4 if the ordinal
        // changed, else 2. For example, i = 0 with an unchanged destination gives i2 = 2, so (2 &
        // 3) != 2 is false and the body may be skipped.
        if ((i & 6) == 0) {
            i2 = (composer.changed(navDestination.ordinal()) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Only bits 1–3 are forwarded and bit 0 is dropped. For example, i2 = 5 passes 4.
            navigationContent(navDestination, composer, i2 & 14);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart scope is needed. Otherwise the scope
        // re-runs this function through DestinationContent kind 0 with the original flags.
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new DestinationContent(navDestination, i, 0));
        }
    }

    public static final void navigationContent(NavDestination navDestination, Composer composer, int i) {
        composer.startRestartGroup(-1905401143);
        int i2;
        if ((i & 6) == 0) {
            i2 = i | (composer.changed(navDestination.ordinal()) ? 4 : 2);
        } else {
            i2 = i;
        }
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // The two remembered values occupy consecutive slots read in call order. Adding or
            // moving a remember call here would pair a slot with the wrong FocusRequester.
            Object objO = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            if (objO == emptyMarker) {
                objO = new FocusRequester();
                composer.updateRememberedValue(objO);
            }
            FocusRequester focusRequester = (FocusRequester) objO;
            Object objO2 = composer.rememberedValue();
            if (objO2 == emptyMarker) {
                objO2 = new FocusRequester();
                composer.updateRememberedValue(objO2);
            }
            FocusRequester focusRequester2 = (FocusRequester) objO2;
            Object objO3 = NavLocals.inject(LiveTvLoginManager.class, composer, 0);
            // The login state is collected as State, so a change in hasAccount recomposes this
            // function and refilters the list.
            State stateN = ComposerUtils.collectAsState(((LiveTvLoginManager) objO3).loginStateFlow, composer);
            // Live TV is only listed when an account exists or it is the current destination
            ArrayList visibleDestinations = new ArrayList();
            Iterator it = destinations.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                NavDestination navDestination2 = (NavDestination) ((Pair) next).getFirst();
                NavDestination navDestination3 = NavDestination.LiveTv;
                if (navDestination2 != navDestination3 || ((IptvSyncState) stateN.getValue()).hasAccount || navDestination == navDestination3) {
                    visibleDestinations.add(next);
                }
            }
            // z starts true only for a non-empty list and stays true only if the loop breaks on a
            // pair whose destination is the current one. For example, User matches no pair, the
            // iterator runs out, and z becomes false. An empty list also ends with false.
            boolean z = !visibleDestinations.isEmpty();
            Iterator it2 = visibleDestinations.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    z = false;
                    break;
                }
                if (((Pair) it2.next()).getFirst() == navDestination) {
                    break;
                }
            }
            Object objO4 = NavLocals.inject(Navigator.class, composer, 0);
            Navigator navigator = (Navigator) objO4;
            Object objO5 = NavLocals.inject(NavigationActions.class, composer, 0);
            NavigationActions navigationActions = (NavigationActions) objO5;
            Object objO6 = NavLocals.inject(SessionManager.class, composer, 0);
            SessionManager sessionManager = (SessionManager) objO6;
            Activity activity = NavLocals.currentActivity(composer, 0);
            NavItemColors navItemColorsA = NavItemColorsDefaults.colors(NavItems.selectedContainer(composer, 0), NavItems.selectedContent(composer, 0), 0L, 0L, 0L, 0L, composer, 60);
            // Focus restoring targets the second requester when the current destination has a
            // toolbar button, and the first requester otherwise. Both requesters also go to the
            // ScreenComposable.
            FocusRequester focusRequester3 = z ? focusRequester2 : focusRequester;
            // The whole scaffold is one focus group whose restorer uses the requester chosen
            // above. The three lambdas fill the bar slot, the body slot and the last slot.
            NavScaffoldKt.NavScaffold(FocusableKt.focusGroup(FocusRestorerKt.focusRestorer(Modifier.Companion, focusRequester3)), (Function2) ComposerUtils.rememberComposableLambda(-168361926, new NavigationBarContent(navDestination, navigationActions, sessionManager, activity, navItemColorsA), composer), (Function2) ComposerUtils.rememberComposableLambda(-440798213, new ScreenComposable(focusRequester, visibleDestinations, navDestination, navigator, focusRequester2, navItemColorsA, 2), composer), (Function2) ComposerUtils.rememberComposableLambda(-713234500, new NavigationLambda(15, activity), composer), composer, 3504);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The registered callback re-runs navigationContent with the original flags through
            // DestinationContent kind 1.
            scopeUpdateT.updateScope(new DestinationContent(navDestination, i, 1));
        }
    }

    static {
        // Each destination is paired with a string resource id that ButtonLabelContent later
        // resolves.
        Pair[] pairArr = new Pair[5];
        pairArr[0] = new Pair(NavDestination.Home, 2131886436);
        pairArr[1] = new Pair(NavDestination.Movies, 2131886462);
        pairArr[2] = new Pair(NavDestination.Series, 2131886557);
        pairArr[3] = new Pair(NavDestination.LiveTv, 2131886745);
        pairArr[4] = new Pair(NavDestination.Search, 2131886543);
        destinations = CollectionsKt.listOf(pairArr);
    }

    public static final void drawLabel(String str, Composer composer, int i) {
        composer.startRestartGroup(971780767);
        // No caller bits are checked here. The code always adds 4 when str changed since the last
        // composition and 2 otherwise.
        int i2 = i | (composer.changed(str) ? 4 : 2);
        if (composer.shouldExecute((i2 & 3) != 2, i2 & 1)) {
            // Locale.ROOT makes the uppercasing independent of the device locale, so a Turkish
            // locale, for example, does not change how the letter i is mapped.
            String upper = str.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upper, "toUpperCase(...)");
            // The label is drawn at 22 sp in semi-bold weight.
            TextComposables.text(upper, null, 0L, TextUnitKt.getSp(22), null, FontWeight.Companion.getSemiBold(), TextUnitKt.pack(8589934592L, 0.1f), 0L, 0, false, 0, 0, null, null, composer, 14355456, 0, 130838);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart scope re-runs drawLabel with the same string and flags through
            // NavigationLambda.
            scopeUpdateT.updateScope(new NavigationLambda(i, 14, str));
        }
    }
}
