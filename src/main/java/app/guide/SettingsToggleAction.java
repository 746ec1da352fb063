/*
 * Switches a screen-name state between "settings" and "guide", running the action whenever the
 * state ends on "guide".
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleAction implements Function0 {
    public final int variant;
    public final Function0 action;
    public final MutableState state;

    public SettingsToggleAction(Function0 action, MutableState state, int variant) {
        this.variant = variant;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 always ends on "guide" and runs the action, whatever the state held; the
            // state is written first, so the action already sees "guide".
            case 0:
                this.state.setValue("guide");
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                MutableState mutableComposeState = this.state;
                // Example: "settings" becomes "guide" and the action runs; "guide", or any other
                // value, becomes "settings" with no action.
                if (Intrinsics.areEqual((String) mutableComposeState.getValue(), "settings")) {
                    mutableComposeState.setValue("guide");
                    this.action.invoke();
                } else {
                    mutableComposeState.setValue("settings");
                }
                return Unit.INSTANCE;
        }
    }
}
