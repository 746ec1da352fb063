package app.prefs;

import android.content.SharedPreferences;

import app.prefs.store.PreferenceStore;

/** State the app keeps for itself rather than for the user, in the "systemprefs" file. */
public final class SystemPreferences extends PreferenceStore {
    public static final Companion Companion = new Companion();

    public SystemPreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
