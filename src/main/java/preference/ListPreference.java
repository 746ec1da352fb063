package preference;

import android.content.Context;

import androidx.preference.Preference;

import java.util.Map;

/**
 * A choice among entries (stored value to label, in their order), read and written through
 * binding; it opens the list dialog.
 */
public final class ListPreference extends PreferenceItem {
    public Map<String, String> entries;
    public Binding binding;

    public ListPreference(Context context) {
        super(context);
    }

    @Override
    protected Preference create() {
        androidx.preference.ListPreference preference = new androidx.preference.ListPreference(context);
        preference.setPreferenceDataStore(binding);
        preference.setEntries(entries.values().toArray(new CharSequence[0]));
        preference.setEntryValues(entries.keySet().toArray(new CharSequence[0]));
        preference.setSummaryProvider(androidx.preference.ListPreference.SimpleSummaryProvider.getInstance());
        return preference;
    }
}
