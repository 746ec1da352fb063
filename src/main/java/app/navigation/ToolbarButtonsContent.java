/*
 * Row content for NavScaffoldKt.ToolbarButtons, in two kinds fixed by the constructor. Kind 1 is
 * built by NavigationBarContent kind 0 and draws one icon button whose click handler is a
 * remembered NavigationClickHandler. Kind 0 wraps a kind 1 NavigationBarContent in the title-large
 * text style, so every destination text button inherits that style. The Object fields are cast per
 * kind, the same way NavigationBarContent does.
 */
package app.navigation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.dispatch2.ComposerUtils;

import android.app.Activity;

import ui.compose.NavItemColors;

import ui.compose.NavItemColorsDefaults;

import ui.compose.NavItemIconDefaults;
import ui.compose.NavItems;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.guide.NavigationClickHandler;

import java.util.ArrayList;

import androidx.compose.ui.focus.FocusRequester;

import navigation.Navigator;

import app.quicksilver.SessionManager;

public final class ToolbarButtonsContent implements Function3 {
    /**
     * Set to 0 or 1 by the constructors. Kind 1 takes the default branch in invoke.
     */
    public final int kind;
    public final NavDestination destination;
    /**
     * NavigationActions for kind 1, or the ArrayList of destination and label-id pairs for kind 0.
     */
    public final Object items;
    /**
     * SessionManager for kind 1, Navigator for kind 0.
     */
    public final Object navController;
    /**
     * Activity for kind 1, FocusRequester for kind 0.
     */
    public final Object activity;
    /**
     * Kind 0 forwards these colors to the text buttons. Kind 1 uses them only when the destination
     * is User.
     */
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                ArrayList arrayList = (ArrayList) this.items;
                Navigator navigator = (Navigator) this.navController;
                FocusRequester focusRequester = (FocusRequester) this.activity;
                Intrinsics.checkNotNullParameter(rowScope, "$this$ToolbarButtons");
                // With flags 16 (bit 4 set, bit 0 clear) the composer may skip. Flags 0 or 17 run
                // the body.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    // Every text button composed inside this lambda reads titleLarge as its text
                    // style.
                    TextKt.ProvideTextStyle(MaterialTheme.INSTANCE.getTypography(composer, 6).getTitleLarge(),
                            (Function2) ComposerUtils.rememberComposableLambda(888731494, new NavigationBarContent(arrayList, destination, navigator, focusRequester, colors), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                NavigationActions navigationActions = (NavigationActions) this.items;
                SessionManager sessionManager = (SessionManager) this.navController;
                Activity activity = (Activity) this.activity;
                Intrinsics.checkNotNullParameter(rowScope2, "$this$ToolbarButtons");
                if (composer2.shouldExecute((iIntValue2 & 17) != 16, iIntValue2 & 1)) {

                    NavDestination navDestination = destination;
                    boolean zD = composer2.changed(navDestination.ordinal());
                    // Bitwise | makes every changed call run and record its value. A short-circuit
                    // || would skip the later ones after the first reported change.
                    boolean z = (zD | composer2.changedInstance(navigationActions) | composer2.changedInstance(sessionManager)) | composer2.changedInstance(activity);
                    Object objO = composer2.rememberedValue();
                    // The handler is rebuilt when the destination or any of the three instances
                    // changes, or on first composition. Otherwise the remembered handler is kept.
                    if (z || objO == Composer.Companion.getEmpty()) {
                        objO = new NavigationClickHandler(navDestination, navigationActions, sessionManager, activity, 3);
                        composer2.updateRememberedValue(objO);
                    }
                    Function0 supplier = (Function0) objO;

                    NavItemColors navItemColors = colors;
                    // Only the User destination keeps the passed colors; any other destination
                    // gets NavItemColorsDefaults.colors. The two distinct replace-group keys keep
                    // the branches apart when the destination switches.
                    if (navDestination == NavDestination.User) {
                        composer2.startReplaceGroup(-504005784);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-504004546);
                        navItemColors = NavItemColorsDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer2, 63);
                        composer2.endReplaceGroup();
                    }
                    // The icon button is always enabled. Its content is the shared railContent
                    // lambda from NavigationStyles, not a new instance.
                    NavItems.NavIconButton(supplier, Modifier.Companion, true, navItemColors, NavItemIconDefaults.style, (Function3) NavigationStyles.railContent, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor. The list order becomes the order of the text buttons drawn by
     * NavigationBarContent kind 1.
     */
    public ToolbarButtonsContent(ArrayList arrayList, NavDestination navDestination, Navigator navigator, FocusRequester focusRequester, NavItemColors navItemColors) {
        kind = 0;
        this.items = arrayList;
        this.destination = navDestination;
        this.navController = navigator;
        this.activity = focusRequester;
        this.colors = navItemColors;
    }
}
