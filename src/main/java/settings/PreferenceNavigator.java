package settings;

import M1.H_2;
import M1.w_2;

import S1.f_2;
import S1.j_2;

import android.os.Bundle;

import androidx.preference.DialogPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;

import dialogs.ButtonRemapDialogFragment;
import dialogs.ColorListDialogFragment;
import dialogs.ListDialogFragment;

import org.daldano.androidtv.ui.preference.custom.ButtonRemapPreference;
import org.daldano.androidtv.ui.preference.custom.ColorListPreference;
import org.daldano.androidtv.ui.preference.custom.RichListPreference;

import q3.s_2;

/**
 * Routes preference clicks to the fragments that show them; every screen or dialog created here is
 * handed to W.
 */
public final class PreferenceNavigator extends j_2 {
    // Picks the dialog fragment matching the preference type; unknown types are not handled here
    @Override
    public final boolean U(s_2 caller, DialogPreference preference) {
        f5.j_2.e(caller, "caller");
        w_2 screenFragment = null;
        // Keep the custom types ahead of ListPreference: instanceof takes the first match, so one
        // of them extending ListPreference would otherwise get the plain list dialog.
        if (preference instanceof ButtonRemapPreference) {
            String preferenceKey = ((ButtonRemapPreference) preference).v;
            f5.j_2.d(preferenceKey, "getKey(...)");
            screenFragment = new ButtonRemapDialogFragment();
            Bundle args = new Bundle();
            args.putString("key", preferenceKey);
            screenFragment.S(args);
        } else if (preference instanceof RichListPreference) {
            String preferenceKey2 = ((RichListPreference) preference).v;
            f5.j_2.d(preferenceKey2, "getKey(...)");
            screenFragment = new ListDialogFragment();
            Bundle args2 = new Bundle();
            args2.putString("key", preferenceKey2);
            screenFragment.S(args2);
        } else if (preference instanceof ColorListPreference) {
            String preferenceKey3 = ((ColorListPreference) preference).v;
            f5.j_2.d(preferenceKey3, "getKey(...)");
            screenFragment = new ColorListDialogFragment();
            Bundle args3 = new Bundle();
            args3.putString("key", preferenceKey3);
            screenFragment.S(args3);
        } else if (preference instanceof ListPreference) {
            String preferenceKey4 = ((ListPreference) preference).v;
            f5.j_2.d(preferenceKey4, "getKey(...)");
            screenFragment = new ListDialogFragment();
            Bundle args4 = new Bundle();
            args4.putString("key", preferenceKey4);
            screenFragment.S(args4);
        } else if (preference instanceof MultiSelectListPreference) {
            String multiSelectKey = ((MultiSelectListPreference) preference).v;
            // The bundle is sized for its one "key" entry.
            Bundle bundle = new Bundle(1);
            bundle.putString("key", multiSelectKey);
            screenFragment = new f_2();
            screenFragment.S(bundle);
        } else if (preference instanceof EditTextPreference) {
            String editTextKey = ((EditTextPreference) preference).v;
            Bundle bundle2 = new Bundle(1);
            bundle2.putString("key", editTextKey);
            screenFragment = new S1.c_2();
            screenFragment.S(bundle2);
        }
        // Any other DialogPreference type yields false, and no fragment is opened.
        if (screenFragment == null) {
            return false;
        }
        screenFragment.T(caller);
        W(screenFragment);
        return true;
    }

    // Opens the screen whose class name and arguments were passed in this fragment's arguments
    @Override
    public final void V() {
        // The class name under "screen" goes to the fragment factory, and the bundle under
        // "screen_args" becomes the new fragment's arguments.
        String string = N().getString("screen");
        f5.j_2.b(string);
        Bundle bundle = N().getBundle("screen_args");
        f5.j_2.b(bundle);
        H_2 fragmentFactory = i().J();
        O().getClassLoader();
        w_2 screenFragment = fragmentFactory.a(string);
        screenFragment.S(bundle);
        W(screenFragment);
    }

    /**
     * Opens the fragment class named by the preference; a preference with no fragment name returns
     * false and opens nothing.
     */
    public final boolean X(s_2 caller, Preference preference) {
        f5.j_2.e(caller, "caller");
        String fragmentName = preference.w;
        if (fragmentName == null) {
            return false;
        }
        Bundle bundle = new Bundle(0);
        H_2 fragmentFactory = i().J();
        O().getClassLoader();
        w_2 screenFragment = fragmentFactory.a(fragmentName);
        screenFragment.S(bundle);
        screenFragment.T(caller);
        screenFragment.S(preference.d());
        W(screenFragment);
        return true;
    }
}
