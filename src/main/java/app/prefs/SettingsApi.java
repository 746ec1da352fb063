package app.prefs;

import app.prefs.store.MemoryStore;

/** Settings the running app changes for itself; they are not stored and start from their defaults. */
public final class SettingsApi extends MemoryStore {
    public SettingsApi() {
    }
}
