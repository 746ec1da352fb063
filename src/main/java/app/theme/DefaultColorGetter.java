/*
 * Supplies the fallback color of each theme color preference, taken from the default value
 * declared on its ThemeParameters entry rather than from the stored setting.
 */
package app.theme;

import parameters.ThemeParameters;
import graphics.ColorBits;
import kotlin.jvm.functions.Function0;

public final class DefaultColorGetter implements Function0 {
    public static final DefaultColorGetter PRIMARY = new DefaultColorGetter(0);
    public static final DefaultColorGetter ACCENT = new DefaultColorGetter(1);
    public static final DefaultColorGetter SURFACE = new DefaultColorGetter(2);
    public final int variant;

    public DefaultColorGetter(int i) {
        variant = i;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        if (variant == 0) {
            return ColorBits.box(ColorBits.fromArgb(((Number) ThemeParameters.PRIMARY_COLOR.defaultValue).longValue()));
        }
        // Any variant other than 0 and 1 falls back to the surface default, as in the default
        // branch of ColorListInit.
        if (variant != 1) {
            return ColorBits.box(ColorBits.fromArgb(((Number) ThemeParameters.SURFACE_COLOR.defaultValue).longValue()));
        }
        return ColorBits.box(ColorBits.fromArgb(((Number) ThemeParameters.ACCENT_COLOR.defaultValue).longValue()));
    }
}
