package parameters;

import android.content.SharedPreferences;

import app.prefs.keys.ParameterDefinition;
import app.prefs.store.PreferenceStore;

import kotlin.jvm.internal.Reflection;

/**
 * The theme colours in the "theme" file, each an ARGB colour stored as a Long: primary, accent
 * (whose alpha a new pick keeps) and surface.
 */
public final class ThemeParameters extends PreferenceStore {
    public static final ParameterDefinition PRIMARY_COLOR = color("primary_color", 4294967295L);
    public static final ParameterDefinition ACCENT_COLOR = color("accent_color", 4278231002L);
    public static final ParameterDefinition SURFACE_COLOR = color("surface_color", 4278190080L);

    public ThemeParameters(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private static ParameterDefinition color(String key, long defaultValue) {
        return new ParameterDefinition(key, defaultValue, Reflection.getOrCreateKotlinClass(Long.class));
    }
}
