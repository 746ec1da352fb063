/*
 * Reads the current value of a theme color preference from ThemeSettings and returns it as a boxed
 * color. The variant chooses the entry: 0 primary, 1 accent and 2 surface. Variant 3 instead
 * returns the ThemeParameters object looked up through the decoder scope, and any other value
 * returns the UserSettings object found the same way.
 */
package app.theme;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;
import graphics.ColorBits;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import parameters.ThemeParameters;

public final class ColorPrefGetter implements Function0 {
    public final int variant;
    public final ThemeSettings settings;

    public ColorPrefGetter(ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.settings = themeSettings;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ThemeSettings themeSettings = this.settings;
                // The stored value is a Number holding the ARGB color, converted to the packed
                // form and then boxed.
                return ColorBits.box(ColorBits.fromArgb(((Number) themeSettings.getPreferenceDecoder().getPreferenceValue(ThemeParameters.PRIMARY_COLOR)).longValue()));
            case 1:
                ThemeSettings themeSettings2 = this.settings;
                long accent = ColorBits.fromArgb(((Number) themeSettings2.getPreferenceDecoder().getPreferenceValue(ThemeParameters.ACCENT_COLOR)).longValue());
                // A non-transparent accent is shown fully opaque
                return ColorBits.box(ColorBits.withAlpha(accent, ColorBits.alpha(accent) != 0.0F ? 1.0F : 0.0F));
            case 2:
                ThemeSettings themeSettings3 = this.settings;
                return ColorBits.box(ColorBits.fromArgb(((Number) themeSettings3.getPreferenceDecoder().getPreferenceValue(ThemeParameters.SURFACE_COLOR)).longValue()));
            case 3:
                // This case and the default return objects resolved from the scope with no
                // qualifier or parameters, not colors; ColorListInit only passes variants 0 to 2.
                return PreferenceDecoder.getScope(this.settings).get(Reflection.getOrCreateKotlinClass(ThemeParameters.class), null, null);
            default:
                return PreferenceDecoder.getScope(this.settings).get(Reflection.getOrCreateKotlinClass(UserSettings.class), null, null);
        }
    }
}
