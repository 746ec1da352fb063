package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.MultiSelectListPreference;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for leanback-preference's list dialog fragment (not served here), for a
 * MultiSelectListPreference: the preference named by the "key" argument, found through the target
 * fragment, as a checked list; each click stores the new set of values.
 */
public class LeanbackListPreferenceDialogFragmentCompat extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This stub casts to MultiSelectListPreference, so a ListPreference fails here, unlike
        // leanback-preference's fragment, which also shows a ListPreference as a single-choice
        // list.
        MultiSelectListPreference preference = (MultiSelectListPreference)
                ((DialogPreference.TargetFragment) getTargetFragment()).findPreference(requireArguments().getString("key"));
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_multiple_choice, preference.getEntries()));
        CharSequence[] values = preference.getEntryValues();
        for (int i = 0; i < values.length; i++) {
            list.setItemChecked(i, preference.getValues().contains(values[i].toString()));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            Set<String> checked = new HashSet<>();
            for (int i = 0; i < values.length; i++) {
                if (list.isItemChecked(i)) {
                    checked.add(values[i].toString());
                }
            }
            if (preference.callChangeListener(checked)) {
                preference.setValues(checked);
            }
        });
        return list;
    }
}
