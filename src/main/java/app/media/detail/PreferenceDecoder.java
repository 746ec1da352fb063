package app.media.detail;

import android.content.ComponentCallbacks;

import app.prefs.keys.ParameterDefinition;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * Reads and writes typed preferences; its subclasses keep them in a store. Also holds the Koin
 * scope look-ups of Android components.
 */
public abstract class PreferenceDecoder {
    /** The Koin scope of an Application, Activity, Fragment or Service (the root scope if it has none). */
    public static Scope getScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    public static Scope getKoinScope(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }

    /** The stored value of key, or its default when nothing is stored. */
    public abstract Object getPreferenceValue(ParameterDefinition key);

    public abstract void putPreference(ParameterDefinition key, Object value);

    public final Object get(ParameterDefinition key) {
        return getPreferenceValue(key);
    }
}
