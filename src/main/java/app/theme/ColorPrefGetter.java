package app.theme;

import app.media.detail.PreferenceDecoder;
import parameters.ThemeConfig;
import parameters.ThemeParameters;

public final class ColorPrefGetter implements e5.a_2 {
    public final int variant;
    public final ThemeSettings settings;

    public ColorPrefGetter(ThemeSettings themeSettings, int i) {
        this.variant = i;
        this.settings = themeSettings;
    }

    /**
     * Variants 0 to 2 read the primary, accent and surface colors. Variant 3 resolves
     * ThemeParameters, and any other value resolves ThemeConfig, through PreferenceDecoder's
     * scope.
     */
    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ThemeSettings themeSettings = this.settings;
                // The stored value must be a Number; any other type throws ClassCastException.
                return new o0.r_2(o0.n_2.d(((Number) themeSettings.getPreferenceDecoder().getPreferenceValue(ThemeParameters.PRIMARY_COLOR)).longValue()));
            case 1:
                ThemeSettings themeSettings2 = this.settings;
                long accent = o0.n_2.d(((Number) themeSettings2.getPreferenceDecoder().getPreferenceValue(ThemeParameters.ACCENT_COLOR)).longValue());
                // A non-transparent accent is shown fully opaque
                return new o0.r_2(o0.r_2.a(accent, o0.r_2.c(accent) != 0.0F ? 1.0F : 0.0F));
            case 2:
                ThemeSettings themeSettings3 = this.settings;
                return new o0.r_2(o0.n_2.d(((Number) themeSettings3.getPreferenceDecoder().getPreferenceValue(ThemeParameters.SURFACE_COLOR)).longValue()));
            case 3:
                return PreferenceDecoder.getScope(this.settings).a(null, null, f5.u_2.a(ThemeParameters.class));
            default:
                return PreferenceDecoder.getScope(this.settings).a(null, null, f5.u_2.a(ThemeConfig.class));
        }
    }
}
