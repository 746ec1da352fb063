package dialogs;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.DialogPreference;

import org.daldano.androidtv.ui.preference.custom.ButtonRemapPreference;

/**
 * Waits for a remote button for the ButtonRemapPreference named by the "key" argument (found
 * through the target fragment); the first key pressed is stored, and the screen goes back.
 */
public final class ButtonRemapDialogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonRemapPreference preference = (ButtonRemapPreference)
                ((DialogPreference.TargetFragment) getTargetFragment()).findPreference(requireArguments().getString("key"));
        TextView prompt = new TextView(inflater.getContext());
        prompt.setText(preference.getTitle());
        prompt.setFocusable(true);
        prompt.setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            preference.setKeyCode(keyCode);
            getParentFragmentManager().popBackStack();
            return true;
        });
        prompt.requestFocus();
        return prompt;
    }
}
