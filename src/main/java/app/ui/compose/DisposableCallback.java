package app.ui.compose;

import app.dispatch2.MutableComposeState;
import app.function.Action;
import app.function.Supplier;

/**
 * Variant 0 reports false to the Action in state. Any other variant runs the stored Supplier, then
 * clears the holder, so a second call finds null and does nothing.
 */
public final class DisposableCallback implements V.G_2 {
    public final int variant;
    public final MutableComposeState state;

    public DisposableCallback(MutableComposeState mutableComposeState, int i) {
        this.variant = i;
        this.state = mutableComposeState;
    }

    @Override
    public final void a() {
        switch (this.variant) {
            case 0:
                Action action = (Action) this.state.getValue();
                if (action != null) {
                    action.invoke(Boolean.FALSE);
                    return;
                }
                return;
            default:
                MutableComposeState mutableComposeState = this.state;
                Supplier supplier = (Supplier) mutableComposeState.getValue();
                if (supplier != null) {
                    supplier.invoke();
                }
                mutableComposeState.setValue(null);
                return;
        }
    }
}
