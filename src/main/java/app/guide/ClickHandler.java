/*
 * Wraps a one-argument callback. By variant, it either reports a fixed area name when focus
 * arrives, forwards a string unchanged, or passes a Long through and returns the callback's
 * result.
 */
package app.guide;

import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements Function1 {
    public final int variant;
    public final Function1 callback;

    public ClickHandler(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Variant 0 tests getHasFocus, which is also true while a child holds focus, whereas
            // variants 1 to 3 use isFocused and fire only for the node itself; variants 2 and 3
            // both report "pills".
            case 0:
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "it");
                if (focusState.getHasFocus()) {
                    this.callback.invoke("toolbar");
                }
                return Unit.INSTANCE;
            case 1:
                FocusState focusState2 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState2, "it");
                if (focusState2.isFocused()) {
                    this.callback.invoke("settings");
                }
                return Unit.INSTANCE;
            case 2:
                FocusState focusState3 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState3, "it");
                if (focusState3.isFocused()) {
                    this.callback.invoke("pills");
                }
                return Unit.INSTANCE;
            case 3:
                FocusState focusState4 = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState4, "it");
                if (focusState4.isFocused()) {
                    this.callback.invoke("pills");
                }
                return Unit.INSTANCE;
            // Variants 4 and 5 behave the same apart from the parameter name in the null-check
            // message; a null string throws before the callback runs.
            case 4:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                this.callback.invoke(str);
                return Unit.INSTANCE;
            case 5:
                String str2 = (String) obj;
                Intrinsics.checkNotNullParameter(str2, "query");
                this.callback.invoke(str2);
                return Unit.INSTANCE;
            // Case 6 served a copy of Compose's snapshot code (registering a new snapshot in the
            // open set); the runtime's own snapshot system does that, and no caller uses it.
            default:
                // Any variant above 5 lands here; obj must be a Long or null or the cast throws,
                // and the callback's return value is passed back instead of Unit.
                Long value = (Long) obj;
                return this.callback.invoke(value);
        }
    }
}
