/*
 * Dispatches on kind to one of two composable bodies, taking a composer and an Integer of flags
 * and returning Unit. The constructors differ in what they fill: one stores label text and changed
 * flags, the other an activity with changed left at 0.
 */
package app.navigation;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.image.loader.DispatchTask;

import ui.compose.NavItemColorsDefaults;
import ui.compose.NavItemIconDefaults;
import ui.compose.NavItems;

/**
 * The navigation bar's small composable lambdas, chosen by kind: 14 re-runs drawLabel with the
 * caller's flags (its restart block), 15 fills the bar's last slot with the settings button.
 */
public final class NavigationLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Object value;

    /**
     * Builds a kind 14 lambda, which replays the caller's changed flags when it redraws the label.
     */
    public NavigationLambda(int changed, int kind, String text) {
        this.kind = kind;
        this.changed = changed;
        this.value = text;
    }

    public NavigationLambda(int kind, Activity activity) {
        this.kind = kind;
        this.changed = 0;
        this.value = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 14:
                // Bit 0 is set on the saved flags before updateChangedFlags adjusts them for the
                // re-run.
                NavigationComponents.drawLabel((String) this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                // With flags 0, (0 & 3) != 2 is true and the button is drawn. With flags 2 the
                // first argument is false, so the composer decides from bit 0 whether it may skip.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Opens the settings (PreferencesActivity on their first screen).
                    Function0 onClick = new DispatchTask(2, this.value);
                    NavItems.NavIconButton(onClick, Modifier.Companion, true, NavItemColorsDefaults.colors(0L, 0L, 0L, 0L, 0L, 0L, composer, 63), NavItemIconDefaults.shape, (kotlin.jvm.functions.Function3) NavigationStyles.barContent, composer, 0);
                } else {
                    // When skipped, the group keeps the button drawn on an earlier pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Kinds other than 14 and 15 have no body and fail loudly.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
