/*
 * Suspending block that resets shared state unless both the captured active flag and the current
 * active state are true. f builds a fresh instance holding the same states and the given T4.c_2
 * argument. invoke creates that instance and runs its o step directly with a unit value. o does
 * the reset: the stored job gets d(null), the value and pending value states are cleared, and the
 * stored callback receives false.
 */
package app.ui.compose;

import app.core.ResultUtils;
import app.dispatch2.MutableComposeState;
import app.function.Action;
import app.function.ComposableFunction2;

public final class ResetStateCoroutine extends V4.j_2 implements ComposableFunction2 {
    public final boolean active;
    public final MutableComposeState activeState;
    public final MutableComposeState jobState;
    public final MutableComposeState valueState;
    public final MutableComposeState pendingValueState;
    public final MutableComposeState callbackState;

    public ResetStateCoroutine(boolean z, MutableComposeState activeState, MutableComposeState jobState, MutableComposeState mutableComposeState, MutableComposeState mutableComposeState2, MutableComposeState callbackState, T4.c_2 continuation) {
        super(2, continuation);
        this.active = z;
        this.activeState = activeState;
        this.jobState = jobState;
        this.valueState = mutableComposeState;
        this.pendingValueState = mutableComposeState2;
        this.callbackState = callbackState;
    }

    @Override
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        MutableComposeState mutableComposeState = this.pendingValueState;
        MutableComposeState mutableComposeState2 = this.callbackState;
        return new ResetStateCoroutine(this.active, this.activeState, this.jobState, this.valueState, mutableComposeState, mutableComposeState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v5.w_2 scope = (v5.w_2) obj;
        // The scope is passed as f's second argument, which f ignores, so each run uses a new
        // instance rather than this one.
        ResetStateCoroutine coroutine = (ResetStateCoroutine) f((T4.c_2) obj2, scope);
        O4.A unit = O4.A.a;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        // The resumed value goes through ResultUtils.throwOnFailure before any state is read.
        ResultUtils.throwOnFailure(obj);
        // The reset runs when either flag is false, whether the flag captured at construction or
        // the current value of activeState; only both true leaves everything as it is. A null in
        // activeState fails on unboxing.
        if (!((Boolean) this.activeState.getValue()).booleanValue() || !this.active) {
            v5.d0_2 job = (v5.d0_2) this.jobState.getValue();
            if (job != null) {
                job.d(null);
            }
            // Both value states are cleared before the callback fires, so anything it reads from
            // them is already null.
            this.valueState.setValue(null);
            this.pendingValueState.setValue(null);
            Action action = (Action) this.callbackState.getValue();
            if (action != null) {
                action.invoke(Boolean.FALSE);
            }
        }
        return O4.A.a;
    }
}
