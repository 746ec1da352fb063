package app.prefs.store;

import android.content.SharedPreferences;

import app.media.detail.PreferenceDecoder;
import app.prefs.keys.ParameterDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Typed preferences kept in one SharedPreferences file; a key's default value gives its type
 * (String, Boolean, Integer, Long, Float or an enum, stored by name).
 */
public abstract class PreferenceStore extends PreferenceDecoder {
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Object getPreferenceValue(ParameterDefinition key) {
        Object fallback = key.defaultValue;
        SharedPreferences prefs = sharedPreferences;
        if (fallback instanceof String) {
            return prefs.getString(key.key, (String) fallback);
        } else if (fallback instanceof Boolean) {
            return prefs.getBoolean(key.key, (Boolean) fallback);
        } else if (fallback instanceof Integer) {
            return prefs.getInt(key.key, (Integer) fallback);
        } else if (fallback instanceof Long) {
            return prefs.getLong(key.key, (Long) fallback);
        } else if (fallback instanceof Float) {
            return prefs.getFloat(key.key, (Float) fallback);
        } else if (fallback instanceof Enum) {
            String name = prefs.getString(key.key, null);
            if (name == null) {
                return fallback;
            }
            for (Object constant : ((Enum) fallback).getDeclaringClass().getEnumConstants()) {
                if (((Enum) constant).name().equals(name)) {
                    return constant;
                }
            }
            return fallback;
        }
        throw new IllegalArgumentException("Unsupported preference type for " + key.key);
    }

    @Override
    public void putPreference(ParameterDefinition key, Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value instanceof String) {
            editor.putString(key.key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key.key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key.key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key.key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key.key, (Float) value);
        } else if (value instanceof Enum) {
            editor.putString(key.key, ((Enum) value).name());
        } else if (value == null) {
            editor.remove(key.key);
        } else {
            throw new IllegalArgumentException("Unsupported preference type for " + key.key);
        }
        editor.apply();
    }

    /** The key under which the store keeps the version of its last migration. */
    public static final String VERSION_KEY = "store_version";

    /** Runs the set-up steps of block (its migrations) once, before the store is handed out. */
    public final void initialize(Function1<? super PreferenceStore, Unit> block) {
        block.invoke(this);
    }

    /**
     * Runs body once: only while the stored version is below version, which then becomes the
     * stored version. body gets an editor and the preferences as they are before it.
     */
    public final void migration(int version, Function2<? super SharedPreferences.Editor, ? super SharedPreferences, ?> body) {
        if (sharedPreferences.getInt(VERSION_KEY, 0) >= version) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        body.invoke(editor, sharedPreferences);
        editor.putInt(VERSION_KEY, version);
        editor.apply();
    }
}
