/*
 * Adapts a no-argument action into a one-argument callback. The variant, fixed at construction,
 * decides whether the argument is a focus state, is ignored, or is a keyboard-action scope. invoke
 * reads the variant on every call.
 */
package app.guide;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionHandler implements Function1 {
    public final int variant;
    public final Function0 action;

    public ActionHandler(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 runs action only when b() is true. Variant 1 returns action's result cast to
        // Offset. Any other value runs action on every keyboard-action call.
        switch (this.variant) {
            case 0:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                if (focusState.isFocused()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                // Unlike the other branches, this one returns the action's own result rather than
                // Unit, so the action must yield an Offset or the cast throws ClassCastException.
                return (Offset) this.action.invoke();
            default:
                Intrinsics.checkNotNullParameter((KeyboardActionScope) obj, "$this$KeyboardActions");
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
