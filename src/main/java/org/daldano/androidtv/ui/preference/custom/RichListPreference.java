package org.daldano.androidtv.ui.preference.custom;

import android.content.Context;

import androidx.preference.ListPreference;

/** A list choice shown by the project's ListDialogFragment. */
public final class RichListPreference extends ListPreference {
    public RichListPreference(Context context) {
        super(context);
    }
}
