package preference;

import androidx.preference.PreferenceDataStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where a list entry keeps its value: get reads it (fallback when get gives null), set stores a
 * new one. It is the data store of the entry's Preference.
 */
public final class Binding extends PreferenceDataStore {
    public final Function0 get;
    public final Function0 fallback;
    public final Function1 set;

    public Binding(Function0 get, Function0 fallback, Function1 set) {
        this.get = get;
        this.fallback = fallback;
        this.set = set;
    }

    @Override
    public String getString(String key, String defValue) {
        Object value = get.invoke();
        return (String) (value != null ? value : fallback.invoke());
    }

    @Override
    public void putString(String key, String value) {
        set.invoke(value);
    }
}
