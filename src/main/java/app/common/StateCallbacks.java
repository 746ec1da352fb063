/*
 * Writes each focus change into a Compose MutableState as a Boolean, so composables that read it
 * recompose when focus comes or goes.
 */
package app.common;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus changes (kind 7): the state keeps whether the element is focused. */
public final class StateCallbacks implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateCallbacks(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FocusState, or the cast throws.
        this.state.setValue(Boolean.valueOf(((FocusState) obj).isFocused()));
        return Unit.INSTANCE;
    }
}
