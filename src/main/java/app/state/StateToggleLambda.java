/*
 * A no-argument callback that writes a fixed Boolean into a Compose state each time it runs.
 */
package app.state;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Sets a Boolean state: kind 10 opens (true), kind 11 closes (false). */
public final class StateToggleLambda implements Function0<Unit> {
    public final MutableState<Object> state;
    public final int kind;

    public StateToggleLambda(MutableState<Object> state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Any kind other than 10 writes false, not only 11.
        state.setValue(kind == 10 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
