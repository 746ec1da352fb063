/*
 * Runs a one-argument callback with a fixed screen name: variant 0 passes "hero" and every other
 * variant passes "guide". invoke always returns Unit.
 */
package app.guide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigateAction implements Function0 {
    public final int variant;
    public final Function1 callback;

    public NavigateAction(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke("hero");
                return Unit.INSTANCE;
            default:
                this.callback.invoke("guide");
                return Unit.INSTANCE;
        }
    }
}
