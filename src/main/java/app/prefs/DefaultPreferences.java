package app.prefs;

import android.content.SharedPreferences;

import app.prefs.keys.ParameterDefinition;
import app.prefs.store.PreferenceStore;

import kotlin.jvm.internal.Reflection;

/** The app's general settings, kept in the package's default shared preferences file. */
public final class DefaultPreferences extends PreferenceStore {
    public static final Companion Companion = new Companion();

    /** Live TV prefers the extension decoders over the device's own (off by default). */
    public static final ParameterDefinition<Boolean> preferExtensionRenderers =
            new ParameterDefinition<>("pref_prefer_extension_renderers", false, Reflection.getOrCreateKotlinClass(Boolean.class));

    public DefaultPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
