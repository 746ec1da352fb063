package app.prefs;

import android.content.SharedPreferences;

import app.prefs.keys.ParameterDefinition;
import app.prefs.store.PreferenceStore;

import kotlin.jvm.internal.Reflection;

/**
 * Per-user settings in the "usersettings" file: the two timeouts that TimeoutProvider hands out, and
 * the ten listed home sections, in their order on the home screen.
 */
public final class UserSettings extends PreferenceStore {
    public static final ParameterDefinition primaryDurationMs = intKey("primary_duration_ms", 30000);
    public static final ParameterDefinition secondaryDurationMs = intKey("secondary_duration_ms", 10000);
    public static final ParameterDefinition firstListedPreference = section(0);
    public static final ParameterDefinition secondListedPreference = section(1);
    public static final ParameterDefinition thirdListedPreference = section(2);
    public static final ParameterDefinition fourthListedPreference = section(3);
    public static final ParameterDefinition fifthListedPreference = section(4);
    public static final ParameterDefinition sixthListedPreference = section(5);
    public static final ParameterDefinition seventhListedPreference = section(6);
    public static final ParameterDefinition eighthListedPreference = section(7);
    public static final ParameterDefinition ninthListedPreference = section(8);
    public static final ParameterDefinition tenthListedPreference = section(9);

    public UserSettings(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private static ParameterDefinition intKey(String key, int defaultValue) {
        return new ParameterDefinition(key, defaultValue, Reflection.getOrCreateKotlinClass(Integer.class));
    }

    /** The home section shown at position index; "" leaves the position empty. */
    private static ParameterDefinition section(int index) {
        return new ParameterDefinition("home_section" + index, "", Reflection.getOrCreateKotlinClass(String.class));
    }
}
