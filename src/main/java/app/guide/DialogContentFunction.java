/*
 * Holds the arguments for LiveTvComposables.controlsDialog and repeats that call each time g runs
 * with a V.s_2 composer and an Integer. The seven captured values are passed through unchanged, so
 * each run renders with the values given at construction.
 */
package app.guide;

import app.ui.helpers.LiveTvComposables;

public final class DialogContentFunction implements e5.e_2 {
    public final GuideDialogState dialogState;
    public final boolean target;
    public final boolean x;
    public final e5.a_2 hook;
    public final e5.a_2 voiceModel;
    public final e5.a_2 callback;
    public final h0.p_2 state;

    public DialogContentFunction(
            GuideDialogState dialogState,
            boolean target,
            boolean x,
            e5.a_2 hook,
            e5.a_2 voiceModel,
            e5.a_2 callback,
            h0.p_2 state,
            int i) {
        this.dialogState = dialogState;
        this.target = target;
        this.x = x;
        this.hook = hook;
        this.voiceModel = voiceModel;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 1 through V.b_2.D, not from a stored value, so every
        // run passes the same flags. The incoming Integer is only unboxed through getClass, which
        // throws NullPointerException if it is null.
        int i = V.b_2.D(1);
        LiveTvComposables.controlsDialog(
                this.dialogState,
                this.target,
                this.x,
                this.hook,
                this.voiceModel,
                this.callback,
                this.state,
                composer,
                i);
        return O4.A.a;
    }
}
