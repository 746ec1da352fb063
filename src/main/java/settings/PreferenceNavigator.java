/*
 * Leanback settings host that turns preference actions into fragments and shows them with
 * startPreferenceFragment. onPreferenceDisplayDialog picks a dialog fragment by preference type,
 * stores the preference key under "key" and targets the calling fragment.
 * onPreferenceStartInitialScreen builds the first screen from a class name and bundle held in this
 * fragment's own arguments under "screen" and "screen_args". onPreferenceStartFragment
 * instantiates the fragment class named by a preference and gives it that preference's extras.
 */
package settings;

import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.Fragment;

import androidx.leanback.preference.LeanbackListPreferenceDialogFragmentCompat;
import androidx.leanback.preference.LeanbackSettingsFragmentCompat;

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

import androidx.preference.PreferenceFragmentCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceNavigator extends LeanbackSettingsFragmentCompat {
    // Picks the dialog fragment matching the preference type; unknown types are not handled here
    @Override
    public final boolean onPreferenceDisplayDialog(PreferenceFragmentCompat caller, Preference preference) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Fragment screenFragment = null;
        // The first matching instanceof wins, so the custom types are tested before
        // ListPreference; a subclass of ListPreference listed above takes its own branch, while
        // RichListPreference and plain ListPreference both end up with ListDialogFragment.
        if (preference instanceof ButtonRemapPreference) {
            String preferenceKey = ((ButtonRemapPreference) preference).getKey();
            Intrinsics.checkNotNullExpressionValue(preferenceKey, "getKey(...)");
            screenFragment = new ButtonRemapDialogFragment();
            Bundle args = new Bundle();
            args.putString("key", preferenceKey);
            screenFragment.setArguments(args);
        } else if (preference instanceof RichListPreference) {
            String preferenceKey2 = ((RichListPreference) preference).getKey();
            Intrinsics.checkNotNullExpressionValue(preferenceKey2, "getKey(...)");
            screenFragment = new ListDialogFragment();
            Bundle args2 = new Bundle();
            args2.putString("key", preferenceKey2);
            screenFragment.setArguments(args2);
        } else if (preference instanceof ColorListPreference) {
            String preferenceKey3 = ((ColorListPreference) preference).getKey();
            Intrinsics.checkNotNullExpressionValue(preferenceKey3, "getKey(...)");
            screenFragment = new ColorListDialogFragment();
            Bundle args3 = new Bundle();
            args3.putString("key", preferenceKey3);
            screenFragment.setArguments(args3);
        } else if (preference instanceof ListPreference) {
            String preferenceKey4 = ((ListPreference) preference).getKey();
            Intrinsics.checkNotNullExpressionValue(preferenceKey4, "getKey(...)");
            screenFragment = new ListDialogFragment();
            Bundle args4 = new Bundle();
            args4.putString("key", preferenceKey4);
            screenFragment.setArguments(args4);
        } else if (preference instanceof MultiSelectListPreference) {
            // These two branches use stock Leanback dialog fragments and skip the not-null check
            // on the key, so a null key is stored as is.
            String multiSelectKey = ((MultiSelectListPreference) preference).getKey();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", multiSelectKey);
            screenFragment = new LeanbackListPreferenceDialogFragmentCompat();
            screenFragment.setArguments(bundle);
        } else if (preference instanceof EditTextPreference) {
            String editTextKey = ((EditTextPreference) preference).getKey();
            Bundle bundle2 = new Bundle(1);
            bundle2.putString("key", editTextKey);
            screenFragment = new androidx.leanback.preference.LeanbackEditTextPreferenceDialogFragmentCompat();
            screenFragment.setArguments(bundle2);
        }
        // Any other preference type, including a plain DialogPreference, reaches here with no
        // fragment.
        if (screenFragment == null) {
            return false;
        }
        // Request code 0 links the dialog to the caller fragment before it is shown.
        screenFragment.setTargetFragment(caller, 0);
        startPreferenceFragment(screenFragment);
        return true;
    }

    // Opens the screen whose class name and arguments were passed in this fragment's arguments
    @Override
    public final void onPreferenceStartInitialScreen() {
        // Both entries are required: requireArguments throws when the fragment has no arguments,
        // and checkNotNull throws when either entry is missing.
        String string = requireArguments().getString("screen");
        Intrinsics.checkNotNull(string);
        Bundle bundle = requireArguments().getBundle("screen_args");
        Intrinsics.checkNotNull(bundle);
        FragmentFactory fragmentFactory = getChildFragmentManager().getFragmentFactory();
        ClassLoader classLoader = requireContext().getClassLoader();
        // Building through the child FragmentFactory with the context class loader lets a
        // configured factory create the class named in "screen".
        Fragment screenFragment = fragmentFactory.instantiate(classLoader, string);
        screenFragment.setArguments(bundle);
        startPreferenceFragment(screenFragment);
    }

    public final boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference preference) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        String fragmentName = preference.getFragment();
        // A preference with no fragment class name returns false, reporting the action as not
        // handled.
        if (fragmentName == null) {
            return false;
        }
        Bundle bundle = new Bundle(0);
        FragmentFactory fragmentFactory = getChildFragmentManager().getFragmentFactory();
        ClassLoader classLoader = requireContext().getClassLoader();
        Fragment screenFragment = fragmentFactory.instantiate(classLoader, fragmentName);
        // This empty bundle is replaced by preference.getExtras() below, so the new screen ends up
        // with the preference's extras as its arguments.
        screenFragment.setArguments(bundle);
        screenFragment.setTargetFragment(caller, 0);
        screenFragment.setArguments(preference.getExtras());
        startPreferenceFragment(screenFragment);
        return true;
    }
}
