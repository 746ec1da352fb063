/*
 * Captures the fourteen arguments of LiveTvComposables.screenBody and repeats that call when g
 * runs with a V.s_2 composer. The fields are passed in constructor order, so any change to
 * screenBody's parameters must be made in the fields, the constructor and g together.
 */
package app.guide;

import app.iptv.LiveTvState;
import app.ui.helpers.LiveTvComposables;

public final class ScreenBodyFunction implements e5.e_2 {
    public final LiveTvState liveTvState;
    public final String hook;
    public final boolean target;
    public final boolean callback;
    public final F.y_2 result;
    public final m0.r_2 state;
    public final m0.r_2 id;
    public final boolean query;
    public final e5.a_2 part;
    public final e5.c_2 playerConfig;
    public final e5.c_2 context;
    public final e5.a_2 scope;
    public final e5.a_2 voiceModel;
    public final e5.a_2 onCast;

    public ScreenBodyFunction(
            LiveTvState liveTvState,
            String hook,
            boolean target,
            boolean callback,
            F.y_2 result,
            m0.r_2 state,
            m0.r_2 id,
            boolean query,
            e5.a_2 part,
            e5.c_2 playerConfig,
            e5.c_2 context,
            e5.a_2 scope,
            e5.a_2 voiceModel,
            e5.a_2 onCast,
            int mediaItem) {
        this.liveTvState = liveTvState;
        this.hook = hook;
        this.target = target;
        this.callback = callback;
        this.result = result;
        this.state = state;
        this.id = id;
        this.query = query;
        this.part = part;
        this.playerConfig = playerConfig;
        this.context = context;
        this.scope = scope;
        this.voiceModel = voiceModel;
        this.onCast = onCast;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // The Integer is only unboxed through getClass, so a null argument throws
        // NullPointerException before screenBody runs.
        V.s_2 composer = (V.s_2) obj;
        ((Integer) obj2).getClass();
        // The flags come from the constant 907739137 through V.b_2.D rather than from a stored
        // value, so every run passes identical flags.
        int i = V.b_2.D(907739137);
        LiveTvComposables.screenBody(
                this.liveTvState,
                this.hook,
                this.target,
                this.callback,
                this.result,
                this.state,
                this.id,
                this.query,
                this.part,
                this.playerConfig,
                this.context,
                this.scope,
                this.voiceModel,
                this.onCast,
                composer,
                i);
        return O4.A.a;
    }
}
