/*
 * Composable slot content for the navigation toolbar, in two kinds fixed by the constructor. Kind
 * 0 is created by NavigationComponents.navigationContent for NavScaffold's bar slot, and it calls
 * NavScaffoldKt.ToolbarButtons with a kind 1 ToolbarButtonsContent built from the same five
 * values. Kind 1 is created by ToolbarButtonsContent kind 0; it walks a list of destination and
 * label-id pairs and draws one NavTextButton per pair. The selected destination gets the focus
 * requester and the passed colors. The five Object fields are shared by both kinds and cast
 * differently in each branch, so each constructor and its branch must agree on types.
 */
package app.navigation;

import kotlin.Unit;

import kotlin.Pair;

import androidx.compose.runtime.Composer;

import app.dispatch2.ComposerUtils;

import androidx.compose.ui.focus.FocusRequesterModifierKt;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;
import ui.compose.NavItems;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.guide.GuardedAction;

import androidx.compose.ui.Modifier;


import java.util.ArrayList;

import androidx.compose.ui.focus.FocusRequester;

import navigation.Navigator;

import app.quicksilver.SessionManager;





public final class NavigationBarContent implements Function2 {
    /**
     * Only the two constructors set this, to 0 or 1. It selects the branch in invoke and decides
     * how the Object fields are cast.
     */
    public final int kind;
    public final Object selected;
    /**
     * NavigationActions for kind 0. For kind 1, an ArrayList of Pair entries, each a
     * NavDestination and an Integer string resource id.
     */
    public final Object items;
    /**
     * SessionManager for kind 0, Navigator for kind 1.
     */
    public final Object navController;
    /**
     * Activity for kind 0, FocusRequester for kind 1.
     */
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
    public final Object invoke(Object obj, Object obj2) {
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
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The low two bits decide skipping. Flags 2 give false, so the composer may skip
                // this slot; flags 0 or 3 run it.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    NavScaffoldKt.ToolbarButtons(null, (Function3) ComposerUtils.rememberComposableLambda(1165954678, new ToolbarButtonsContent(navDestination, navigationActions, sessionManager, activity, navItemColors2), composer), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ArrayList arrayList = (ArrayList) obj6;
                NavDestination navDestination2 = (NavDestination) obj7;
                Navigator navigator = (Navigator) obj5;
                FocusRequester focusRequester = (FocusRequester) obj4;
                NavItemColors navItemColors3 = (NavItemColors) obj3;
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    // The loop indexes by position, and i2 advances before the element is used.
                    int size = arrayList.size();
                    int i2 = 0;
                    while (i2 < size) {
                        Object obj8 = arrayList.get(i2);
                        i2++;
                        Pair pair = (Pair) obj8;
                        NavDestination navDestination3 = (NavDestination) pair.getFirst();
                        int iIntValue3 = ((Number) pair.getSecond()).intValue();
                        // Marks the button of the current destination. If the current destination,
                        // such as User, is in no pair, every button is unselected.
                        boolean z = navDestination3 == navDestination2;
                        // Bitwise | is used instead of ||, so every changed call runs and records
                        // its value on each composition. With ||, the later checks would be
                        // skipped once an earlier one reported a change.
                        boolean zG = composer2.changed(z) | composer2.changedInstance(navigator) | composer2.changed(navDestination3.ordinal());
                        Object objO = composer2.rememberedValue();
                        // The GuardedAction is rebuilt when the selection, the navigator instance
                        // or the destination changes, or on first composition when nothing has
                        // been remembered yet. Otherwise the remembered handler is reused.
                        if (zG || objO == Composer.Companion.getEmpty()) {
                            objO = new GuardedAction(2, navigator, navDestination3, z);
                            composer2.updateRememberedValue(objO);
                        }
                        Function0 supplier = (Function0) objO;
                        Modifier companion = Modifier.Companion;

                        Modifier modifierB = companion;
                        // Only the selected button carries the focus requester, so focus requests
                        // land on the current destination.
                        if (z) {
                            modifierB = FocusRequesterModifierKt.focusRequester(companion, focusRequester);
                        }
                        NavItemColors navItemColors4 = navItemColors3;
                        // Each branch opens its own replace group with a distinct key. When a
                        // button flips between selected and unselected, the composer replaces that
                        // group instead of matching the colors call against the other branch's
                        // slots.
                        if (z) {
                            composer2.startReplaceGroup(-11859681);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-11858443);
                            // Unselected buttons use NavItemColorsDefaults.colors, called with
                            // mask 63, which has one bit for each of its six color arguments.
                            navItemColors4 = NavItemColorsDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer2, 63);
                            composer2.endReplaceGroup();
                        }
                        // Each button is always enabled. Its label is a ButtonLabelContent holding
                        // the pair's resource id.
                        NavItems.NavTextButton(supplier, modifierB, true, navItemColors4, (Function3) ComposerUtils.rememberComposableLambda(1043579100, new ButtonLabelContent(iIntValue3), composer2), composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Kind 2 repeats an animation-core lambda; it is kept out of the build (NavigationBarContentLibraryCases).
                throw new IllegalStateException("Unknown kind " + i);
        }
    }

    /**
     * Kind 1 constructor. The list is read by index in invoke, so its order is the order of the
     * buttons.
     */
    public NavigationBarContent(ArrayList arrayList, NavDestination navDestination, Navigator navigator, FocusRequester focusRequester, NavItemColors navItemColors) {
        this.kind = 1;
        this.items = arrayList;
        this.selected = navDestination;
        this.navController = navigator;
        this.activity = focusRequester;
        this.colors = navItemColors;
    }

}
