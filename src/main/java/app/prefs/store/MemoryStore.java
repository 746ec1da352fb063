package app.prefs.store;

import app.media.detail.PreferenceDecoder;
import app.prefs.keys.ParameterDefinition;

import java.util.concurrent.ConcurrentHashMap;

/** Typed preferences that live only as long as the process: a key's default until something is put. */
public abstract class MemoryStore extends PreferenceDecoder {
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    @Override
    public Object getPreferenceValue(ParameterDefinition key) {
        Object value = values.get(key.key);
        return value != null ? value : key.defaultValue;
    }

    @Override
    public void putPreference(ParameterDefinition key, Object value) {
        if (value == null) {
            values.remove(key.key);
        } else {
            values.put(key.key, value);
        }
    }
}
