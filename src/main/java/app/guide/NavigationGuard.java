/*
 * On each invoke, decides which single step to take from shared Compose states: close an inner
 * layer, close an outer layer, switch the screen to "guide", or run one of two actions. The checks
 * run in priority order, so only one branch fires per call.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import app.ui.compose.ComposeCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationGuard implements Function0 {
    public final FocusRequester focusRequester;
    public final Function0 primaryAction;
    public final Function0 fallbackAction;
    public final MutableState openState;
    public final MutableState innerOpenState;
    public final MutableState screenState;
    public final MutableState lastScreenState;

    public NavigationGuard(FocusRequester focusRequester, Function0 primaryAction, Function0 fallbackAction, MutableState openState, MutableState innerOpenState, MutableState screenState, MutableState lastScreenState) {
        this.focusRequester = focusRequester;
        this.primaryAction = primaryAction;
        this.fallbackAction = fallbackAction;
        this.openState = openState;
        this.innerOpenState = innerOpenState;
        this.screenState = screenState;
        this.lastScreenState = lastScreenState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableComposeState = this.openState;
        MutableState mutableComposeState2 = this.innerOpenState;
        // When both flags are true, only the inner flag is cleared and focus is requested, leaving
        // the outer flag true so the next call closes it.
        if (((Boolean) mutableComposeState.getValue()).booleanValue() && ((Boolean) mutableComposeState2.getValue()).booleanValue()) {
            mutableComposeState2.setValue(Boolean.FALSE);
            ComposeCalls.requestFocus(this.focusRequester);
        } else if (((Boolean) mutableComposeState.getValue()).booleanValue()) {
            mutableComposeState.setValue(Boolean.FALSE);
        } else {
            MutableState mutableComposeState3 = this.screenState;
            // Example: a screen of "settings" becomes "guide" and primaryAction runs; a screen
            // already at "guide" runs primaryAction if lastScreenState is also "guide", otherwise
            // fallbackAction.
            if (!Intrinsics.areEqual((String) mutableComposeState3.getValue(), "guide")) {
                mutableComposeState3.setValue("guide");
                this.primaryAction.invoke();
            } else if (Intrinsics.areEqual((String) this.lastScreenState.getValue(), "guide")) {
                this.primaryAction.invoke();
            } else {
                this.fallbackAction.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
