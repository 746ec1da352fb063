package app.theme;

import parameters.ThemeParameters;

public final class DefaultColorGetter implements e5.a_2 {
    /**
     * Shared instances; the numbers match the slots used by ColorPrefGetter and ColorPrefSetter.
     */
    public static final DefaultColorGetter PRIMARY = new DefaultColorGetter(0);
    public static final DefaultColorGetter ACCENT = new DefaultColorGetter(1);
    public static final DefaultColorGetter SURFACE = new DefaultColorGetter(2);
    public final int variant;

    public DefaultColorGetter(int i) {
        variant = i;
    }

    /**
     * Returns the parameter's declared default, never the stored value. Any variant other than 0
     * or 1 gives the surface default.
     */
    @Override
    public final Object a() {
        int variant = this.variant;
        if (variant == 0) {
            return new o0.r_2(o0.n_2.d(((Number) ThemeParameters.PRIMARY_COLOR.defaultValue).longValue()));
        }
        if (variant != 1) {
            return new o0.r_2(o0.n_2.d(((Number) ThemeParameters.SURFACE_COLOR.defaultValue).longValue()));
        }
        return new o0.r_2(o0.n_2.d(((Number) ThemeParameters.ACCENT_COLOR.defaultValue).longValue()));
    }
}
