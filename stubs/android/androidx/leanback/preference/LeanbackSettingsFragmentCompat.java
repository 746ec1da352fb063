package androidx.leanback.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/**
 * Stand-in for leanback-preference's LeanbackSettingsFragmentCompat, which no registry here serves:
 * one pane that shows the initial screen, then each screen or dialog fragment started from it on
 * a back stack of its own. Its subclass routes the preference clicks.
 */
public abstract class LeanbackSettingsFragmentCompat extends Fragment implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback,
        PreferenceFragmentCompat.OnPreferenceStartScreenCallback,
        PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {
    private static final int PANE_ID = 0x7f0b7f01;

    public abstract void onPreferenceStartInitialScreen();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout pane = new FrameLayout(inflater.getContext());
        pane.setId(PANE_ID);
        return pane;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            onPreferenceStartInitialScreen();
        }
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        return false;
    }

    @Override
    public boolean onPreferenceDisplayDialog(PreferenceFragmentCompat caller, Preference pref) {
        return false;
    }

    /** Shows fragment in the pane; the one it covers comes back with Back. */
    public void startPreferenceFragment(Fragment fragment) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction().replace(PANE_ID, fragment);
        if (getChildFragmentManager().findFragmentById(PANE_ID) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
