/*
 * Shows a plain ListView instead of a dialog. Each label is the second element of a pair in
 * preference.colors, and a click hands that pair's first element to pick before popping the back
 * stack.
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

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.daldano.androidtv.ui.preference.custom.ColorListPreference;

/**
 * The colours of the ColorListPreference named by the "key" argument (found through the target
 * fragment), by label; a click stores that colour and goes back.
 */
public final class ColorListDialogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorListPreference preference = (ColorListPreference)
                ((DialogPreference.TargetFragment) getTargetFragment()).findPreference(requireArguments().getString("key"));
        List<String> labels = new ArrayList<>();
        // Labels are added in list order, so the click's adapter position indexes the same entry
        // of preference.colors.
        for (Pair entry : preference.colors) {
            labels.add((String) entry.getSecond());
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener((parent, view, position, id) -> {
            preference.pick(preference.colors.get(position).getFirst());
            // The pop returns to the previous screen only if this fragment's transaction was added
            // to the back stack.
            getParentFragmentManager().popBackStack();
        });
        return list;
    }
}
