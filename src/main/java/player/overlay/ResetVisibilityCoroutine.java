package player.overlay;

import O4.A;

import V.Z_2;

import v5.w_2;

/**
 * Sets visibleState to false when hideOnDone is true. With hideOnDone false it changes nothing.
 */
public final class ResetVisibilityCoroutine extends V4.j_2 implements e5.e_2 {
    public final boolean hideOnDone;
    public final Z_2 visibleState;

    public ResetVisibilityCoroutine(boolean hideOnDone, Z_2 visibleState, T4.c_2 continuation) {
        super(2, continuation);
        this.hideOnDone = hideOnDone;
        this.visibleState = visibleState;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object value) {
        // Every start gets a new instance bound to the continuation. visibleState is the same
        // holder, shared rather than copied.
        return new ResetVisibilityCoroutine(this.hideOnDone, this.visibleState, continuation);
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        if (this.hideOnDone) {
            this.visibleState.setValue(Boolean.FALSE);
        }
        return A.a;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ResetVisibilityCoroutine) f((T4.c_2) continuation, (w_2) scope)).o(A.a);
    }
}
