/*
 * Adapts a season fragment to the Supplier interface: invoking it calls observeState on the
 * fragment and returns Unit.
 */
package app.catalog;

import app.util.Supplier;

import kotlin.Unit;

public final class DispatchAction implements Supplier {
    public final int kind;
    public final QuicksilverSeasonFragment fragment;

    public DispatchAction(QuicksilverSeasonFragment quicksilverSeasonFragment, int i) {
        this.kind = i;
        this.fragment = quicksilverSeasonFragment;
    }

    @Override // app.util.Supplier
    public final Object invoke() {
        // Both branches call observeState, so the value of kind makes no difference to the
        // outcome.
        switch (this.kind) {
            case 0:
                this.fragment.observeState();
                break;
            default:
                this.fragment.observeState();
                break;
        }
        return Unit.INSTANCE;
    }
}
