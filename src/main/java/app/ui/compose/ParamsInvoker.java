/*
 * Captures the arguments of one PreferenceDecoder.DraggableCard call so that the call can be
 * replayed as a two-argument function given a composer. The fields hold a modifier, a state
 * object, a value and secondary value, two step sizes, two callbacks, the enabled flag, seekbar
 * colours, a content function and a changed-flag word. invoke forwards all of them unchanged apart
 * from the refreshed flags.
 */
package app.ui.compose;

import app.dispatch2.ComposerUtils;
import app.function.Action;
import app.function.ComposableFunction2;
import app.function.ComposableFunction3;
import app.media.detail.PreferenceDecoder;

public final class ParamsInvoker implements ComposableFunction2 {
    public final h0.p_2 modifier;
    public final B.i_2 state;
    public final float value;
    public final float secondaryValue;
    public final float stepUp;
    public final float stepDown;
    public final Action stateCallback;
    public final Action valueCallback;
    public final boolean enabled;
    public final SeekbarColors colors;
    public final ComposableFunction3 content;
    public final int changed;

    /**
     * The float parameters arrive as value, secondary value, up step, down step, and the two
     * Actions as state callback then value callback; swapping either pair at a call site still
     * compiles but misroutes them.
     */
    public ParamsInvoker(h0.p_2 modifier, B.i_2 state, float f, float f2, float f3, float f4, Action action, Action action2, boolean z, SeekbarColors seekbarColors, ComposableFunction3 composableFunction3, int i) {
        this.modifier = modifier;
        this.state = state;
        this.value = f;
        this.secondaryValue = f2;
        this.stepUp = f3;
        this.stepDown = f4;
        this.stateCallback = action;
        this.valueCallback = action2;
        this.enabled = z;
        this.colors = seekbarColors;
        this.content = composableFunction3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the stored flags is forced before ComposerUtils.updateChangedFlags, so the
        // forwarded flags always carry it.
        int flags = ComposerUtils.updateChangedFlags(this.changed | 1);
        PreferenceDecoder.DraggableCard(this.modifier, this.state, this.value, this.secondaryValue, this.stepUp, this.stepDown, this.stateCallback, this.valueCallback, this.enabled, this.colors, this.content, composer, flags);
        return O4.A.a;
    }
}
