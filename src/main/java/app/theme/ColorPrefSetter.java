package app.theme;

import app.media.detail.PreferenceDecoder;
import definition.ParameterDefinition;
import parameters.ThemeParameters;

public final class ColorPrefSetter implements e5.c_2 {
    public final int variant;
    public final ThemeSettings settings;

    public ColorPrefSetter(ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.settings = themeSettings;
    }

    /**
     * obj must be an o0.r_2, or the cast throws. Variant 0 and anything above 1 store the packed
     * value unchanged; only variant 1 mixes in the stored state.
     */
    @Override
    public final Object b(Object obj) {
        ThemeSettings themeSettings = this.settings;
        long packed = ((o0.r_2) obj).a;
        switch (this.variant) {
            case 0:
                themeSettings.getPreferenceDecoder().putPreference(ThemeParameters.PRIMARY_COLOR, (long) o0.n_2.t(packed));
                break;
            case 1:
                PreferenceDecoder preferenceDecoder = themeSettings.getPreferenceDecoder();
                ParameterDefinition accentColor = ThemeParameters.ACCENT_COLOR;
                // The current stored accent is read before the new one overwrites it. A
                // storedAlpha of zero counts as no stored value, which makes the write below fall
                // back to 1.0.
                Float storedAlpha = Float.valueOf(o0.r_2.c(o0.n_2.d(((Number) themeSettings.getPreferenceDecoder().getPreferenceValue(accentColor)).longValue())));
                if (storedAlpha.floatValue() == 0.0f) {
                    storedAlpha = null;
                }
                // A visible pick keeps the stored alpha (or full opacity); a transparent pick stays transparent
                preferenceDecoder.putPreference(accentColor, (long) o0.n_2.t(o0.r_2.a(packed, o0.r_2.c(packed) != 0.0f ? storedAlpha != null ? storedAlpha.floatValue() : 1.0f : 0.0f)));
                break;
            default:
                themeSettings.getPreferenceDecoder().putPreference(ThemeParameters.SURFACE_COLOR, (long) o0.n_2.t(packed));
                break;
        }
        return O4.A.a;
    }
}
