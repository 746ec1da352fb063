/*
 * Shows a ListPreference's entries as a single-choice ListView instead of a dialog and checks the
 * row of the stored value; a click offers the matching entry value to the change listener before
 * storing it and leaving.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.ListPreference;

/**
 * The choices of the ListPreference named by the "key" argument (found through the target
 * fragment), the current one checked; a click stores the choice and goes back.
 */
public final class ListDialogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListPreference preference = (ListPreference)
                ((DialogPreference.TargetFragment) getTargetFragment()).findPreference(requireArguments().getString("key"));
        ListView list = new ListView(inflater.getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_single_choice, preference.getEntries()));
        // findIndexOfValue gives -1 when the stored value matches no entry value.
        list.setItemChecked(preference.findIndexOfValue(preference.getValue()), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String value = preference.getEntryValues()[position].toString();
            // A change listener that returns false vetoes the choice, so the stored value stays as
            // it was, yet the screen still goes back.
            if (preference.callChangeListener(value)) {
                preference.setValue(value);
            }
            getParentFragmentManager().popBackStack();
        });
        return list;
    }
}
