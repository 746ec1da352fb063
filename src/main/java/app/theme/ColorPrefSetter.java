package app.theme;

import app.media.detail.PreferenceDecoder;
import app.prefs.keys.ParameterDefinition;
import graphics.ColorBits;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import parameters.ThemeParameters;

public final class ColorPrefSetter implements Function1 {
    public final int variant;
    public final ThemeSettings settings;

    public ColorPrefSetter(ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.settings = themeSettings;
    }

    /**
     * obj must be a Compose Color, or the cast throws. Variant 0 and anything above 1 store the packed
     * value unchanged; only variant 1 mixes in the stored state.
     */
    @Override
    public final Object invoke(Object obj) {
        ThemeSettings themeSettings = this.settings;
        long packed = ColorBits.unbox(obj);
        switch (this.variant) {
            case 0:
                themeSettings.getPreferenceDecoder().putPreference(ThemeParameters.PRIMARY_COLOR, (long) ColorBits.toArgb(packed));
                break;
            case 1:
                PreferenceDecoder preferenceDecoder = themeSettings.getPreferenceDecoder();
                ParameterDefinition accentColor = ThemeParameters.ACCENT_COLOR;
                // The current stored accent is read before the new one overwrites it. A
                // storedAlpha of zero counts as no stored value, which makes the write below fall
                // back to 1.0.
                Float storedAlpha = Float.valueOf(ColorBits.alpha(ColorBits.fromArgb(((Number) themeSettings.getPreferenceDecoder().getPreferenceValue(accentColor)).longValue())));
                if (storedAlpha.floatValue() == 0.0f) {
                    storedAlpha = null;
                }
                // A visible pick keeps the stored alpha (or full opacity); a transparent pick stays transparent
                preferenceDecoder.putPreference(accentColor, (long) ColorBits.toArgb(ColorBits.withAlpha(packed, ColorBits.alpha(packed) != 0.0f ? storedAlpha != null ? storedAlpha.floatValue() : 1.0f : 0.0f)));
                break;
            default:
                themeSettings.getPreferenceDecoder().putPreference(ThemeParameters.SURFACE_COLOR, (long) ColorBits.toArgb(packed));
                break;
        }
        return Unit.INSTANCE;
    }
}
