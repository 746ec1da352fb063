/*
 * Cleanup run when a Compose disposable effect leaves the composition, reading its callback from
 * shared mutable state only at dispose time so the latest stored callback is the one used. Variant
 * 0 calls the stored one-argument function with false; any other variant calls the stored
 * no-argument function and then clears the state.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class DisposableCallback implements androidx.compose.runtime.DisposableEffectResult {
    public final int variant;
    public final MutableState state;

    public DisposableCallback(MutableState mutableComposeState, int i) {
        this.variant = i;
        this.state = mutableComposeState;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                Function1 action = (Function1) this.state.getValue();
                // A null callback is not an error: dispose then does nothing for variant 0.
                if (action != null) {
                    action.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                MutableState mutableComposeState = this.state;
                Function0 supplier = (Function0) mutableComposeState.getValue();
                if (supplier != null) {
                    supplier.invoke();
                }
                // Clearing the state after the call means a second dispose finds null and invokes
                // nothing.
                mutableComposeState.setValue(null);
                return;
        }
    }
}
