/*
 * One lambda class serves five composable bodies, picked by kind, with payload cast to the type
 * each branch needs. Kind 0 turns a style payload into a layout modifier backed by a cached
 * measurement. Kinds 1 to 3 draw an icon from an M.b_2, a Drawable or a RemoteAction. Any other
 * kind attaches a size-tracking layout callback to the given modifier. The remembering branches
 * read slots with O() in a fixed order and store fresh values with k0, replacing a slot only when
 * its inputs changed or it still holds the empty marker.
 */
package app.compose;

import android.app.RemoteAction;
import android.graphics.drawable.Drawable;
import app.media.misc.DispatchRunnable;
import app.sync.ComposeLambda;

public final class SwitchLambda implements e5.f_2 {
    /**
     * Selects the branch in e; the runtime type of payload must match that branch, or the cast
     * there throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    public SwitchLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        O.s_2 iconContent = O.s_2.a;
        V.U_2 emptyMarker = V.n_2.a;
        O4.A unit = O4.A.a;
        switch (this.kind) {
            case 0: {
                h0.p_2 modifier = (h0.p_2) obj;
                V.s_2 composer = (V.s_2) obj2;
                ((Number) obj3).intValue();
                // This Z call is matched by p(false) before the branch returns.
                composer.Z(1582736677);
                d1.c_2 density = (d1.c_2) composer.j(H0.r0_2.h);
                V0.h fontFamilyResolver = (V0.h) composer.j(H0.r0_2.k);
                d1.m layoutDirection = (d1.m) composer.j(H0.r0_2.n);
                R0.M_2 style = (R0.M_2) this.payload;
                // Both checks use | rather than || so each one runs, even when the first already
                // reports a change.
                boolean styleChanged = composer.f(style) | composer.d(layoutDirection.ordinal());
                Object resolvedSlot = composer.O();
                if (styleChanged || resolvedSlot == emptyMarker) {
                    resolvedSlot = R0.D_2.h(style, layoutDirection);
                    composer.k0(resolvedSlot);
                }
                R0.M_2 resolvedStyle = (R0.M_2) resolvedSlot;
                boolean fontChanged = composer.f(fontFamilyResolver) | composer.f(resolvedStyle);
                Object fontSlot = composer.O();
                if (fontChanged || fontSlot == emptyMarker) {
                    R0.E_2 spanStyle = resolvedStyle.a;
                    V0.i_2 fontFamily = spanStyle.f;
                    V0.t_2 fontWeight = spanStyle.c;
                    // A missing weight falls back to V0.t_2.o, a missing style to 0 and missing
                    // synthesis to 65535 before the resolver call.
                    if (fontWeight == null) {
                        fontWeight = V0.t_2.o;
                    }
                    V0.p_2 fontStyle = spanStyle.d;
                    int styleValue = fontStyle != null ? fontStyle.a : 0;
                    V0.q_2 synthesis = spanStyle.e;
                    fontSlot = ((V0.j_2) fontFamilyResolver).b(fontFamily, fontWeight, styleValue, synthesis != null ? synthesis.a : 65535);
                    composer.k0(fontSlot);
                }
                V.Y0_2 state = (V.Y0_2) fontSlot;
                Object next = composer.O();
                // The cache object is created only on the first pass; later passes change this
                // same instance.
                if (next == emptyMarker) {
                    Object value = state.getValue();
                    CachedRowState cachedRowState = new CachedRowState();
                    next = cachedRowState;
                    cachedRowState.layoutDirection = layoutDirection;
                    cachedRowState.density = density;
                    cachedRowState.fontFamilyResolver = fontFamilyResolver;
                    cachedRowState.style = style;
                    cachedRowState.value = value;
                    cachedRowState.cacheKey = TextMetrics.measure(style, density, fontFamilyResolver);
                    composer.k0(next);
                }
                CachedRowState cachedRowState2 = (CachedRowState) next;
                Object value2 = state.getValue();
                // Any difference in direction, density, resolver, resolved style or resolved font
                // value overwrites every field and measures cacheKey again.
                if (layoutDirection != cachedRowState2.layoutDirection || !f5.j_2.a(density, cachedRowState2.density) || !f5.j_2.a(fontFamilyResolver, cachedRowState2.fontFamilyResolver) || !f5.j_2.a(resolvedStyle, cachedRowState2.style) || !f5.j_2.a(value2, cachedRowState2.value)) {
                    cachedRowState2.layoutDirection = layoutDirection;
                    cachedRowState2.density = density;
                    cachedRowState2.fontFamilyResolver = fontFamilyResolver;
                    cachedRowState2.style = resolvedStyle;
                    cachedRowState2.value = value2;
                    cachedRowState2.cacheKey = TextMetrics.measure(resolvedStyle, density, fontFamilyResolver);
                }
                // The cache is changed in place, so its identity stays the same; the measure
                // lambda below is rebuilt only when h reports a change or the slot is empty.
                boolean cacheChanged = composer.h(cachedRowState2);
                Object measureSlot = composer.O();
                if (cacheChanged || measureSlot == emptyMarker) {
                    measureSlot = new ComposeLambda(2, cachedRowState2);
                    composer.k0(measureSlot);
                }
                e5.f_2 measure = (e5.f_2) measureSlot;
                h0.p_2 result = androidx.compose.ui.layout.a_2.a(h0.m.b, measure);
                composer.p(false);
                return result;
            }
            case 1: {
                long color = ((o0.r_2) obj).a;
                V.s_2 composer = (V.s_2) obj2;
                int flags = ((Number) obj3).intValue();
                // When the low flag bits say nothing about color, bit 4 or bit 2 is added from
                // composer.e(color).
                if ((flags & 6) == 0) {
                    flags |= composer.e(color) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 19) != 18)) {
                    // Shifting by 3 and masking with 112 moves the flag bits up: flags 4 becomes
                    // 32 and flags 6 becomes 48.
                    O.n_2.b(((M.d_2) (M.b_2) this.payload).c, color, composer, (flags << 3) & 112);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                long color = ((o0.r_2) obj).a;
                V.s_2 composer = (V.s_2) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The Drawable payload is handed over with a fixed flag value of 48.
                    iconContent.a((Drawable) this.payload, composer, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 3: {
                long color = ((o0.r_2) obj).a;
                V.s_2 composer = (V.s_2) obj2;
                int flags = ((Number) obj3).intValue();
                if (composer.R(flags & 1, (flags & 17) != 16)) {
                    // The icon is read from the RemoteAction each time this branch runs.
                    iconContent.b(((RemoteAction) this.payload).getIcon(), composer, 48);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Any kind other than 0 to 3 lands here, for example 4.
            default: {
                h0.p_2 modifier = (h0.p_2) obj;
                V.s_2 composer = (V.s_2) obj2;
                ((Number) obj3).intValue();
                U.f0_2 reloadable = (U.f0_2) this.payload;
                composer.Z(1980580247);
                d1.c_2 density = (d1.c_2) composer.j(H0.r0_2.h);
                Object sizeSlot = composer.O();
                // The size state starts at d1.l(0L) and is created only once; both callbacks below
                // share this one state object.
                if (sizeSlot == emptyMarker) {
                    sizeSlot = V.b_2.v(new d1.l(0L));
                    composer.k0(sizeSlot);
                }
                V.Z_2 sizeState = (V.Z_2) sizeSlot;
                boolean reloadableChanged = composer.h(reloadable);
                Object updateSlot = composer.O();
                // The update runnable is rebuilt when reloadable changes and the size callback
                // when density changes, so each keeps its current input.
                if (reloadableChanged || updateSlot == emptyMarker) {
                    updateSlot = new DispatchRunnable(reloadable, sizeState, 25);
                    composer.k0(updateSlot);
                }
                e5.a_2 update = (e5.a_2) updateSlot;
                boolean densityChanged = composer.f(density);
                Object sizeCallbackSlot = composer.O();
                if (densityChanged || sizeCallbackSlot == emptyMarker) {
                    sizeCallbackSlot = new U.k0_2(density, sizeState, 1);
                    composer.k0(sizeCallbackSlot);
                }
                e5.c_2 sizeCallback = (e5.c_2) sizeCallbackSlot;
                v.n_2 defaultSpec = U.N_2.a;
                // The new modifier is chained onto the incoming one, keeping what it already held.
                h0.p_2 result = h0.a_2.a(modifier, new LayoutCallbackModifier(update, sizeCallback));
                composer.p(false);
                return result;
            }
        }
    }
}
