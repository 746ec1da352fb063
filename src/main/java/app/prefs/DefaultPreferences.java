package app.prefs;

import android.content.SharedPreferences;

import app.prefs.store.PreferenceStore;

/** The app's general settings, kept in the package's default shared preferences file. */
public final class DefaultPreferences extends PreferenceStore {
    public static final Companion Companion = new Companion();

    public DefaultPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
