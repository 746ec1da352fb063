package app.prefs.keys;

import kotlin.reflect.KClass;

/**
 * A stored preference: its key, the value read when nothing is stored, and the value's type.
 */
public final class ParameterDefinition<T> {
    public final String key;
    public final T defaultValue;
    public final KClass<T> type;

    public ParameterDefinition(String key, T defaultValue, KClass<T> type) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.type = type;
    }

    @Override
    public final String toString() {
        return "ParameterDefinition(key=" + key + ", defaultValue=" + defaultValue + ")";
    }
}
