package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;

/**
 * Stand-in for leanback-preference's edit-text dialog fragment (not served here): the
 * EditTextPreference named by the "key" argument, found through the target fragment, in one text
 * field; the keyboard's done action stores the text and goes back.
 */
public class LeanbackEditTextPreferenceDialogFragmentCompat extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditTextPreference preference = (EditTextPreference)
                ((DialogPreference.TargetFragment) getTargetFragment()).findPreference(requireArguments().getString("key"));
        EditText field = new EditText(inflater.getContext());
        field.setSingleLine(true);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setText(preference.getText());
        field.setOnEditorActionListener((view, actionId, event) -> {
            String text = field.getText().toString();
            if (preference.callChangeListener(text)) {
                preference.setText(text);
            }
            getParentFragmentManager().popBackStack();
            return true;
        });
        return field;
    }
}
