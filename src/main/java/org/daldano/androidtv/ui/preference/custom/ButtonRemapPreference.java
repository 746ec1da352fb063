package org.daldano.androidtv.ui.preference.custom;

import android.content.Context;
import android.view.KeyEvent;

import androidx.preference.DialogPreference;

/** A remote button chosen by pressing it (ButtonRemapDialogFragment); it stores the key code. */
public final class ButtonRemapPreference extends DialogPreference {
    public ButtonRemapPreference(Context context) {
        super(context, null);
    }

    public final int getKeyCode() {
        return getPersistedInt(KeyEvent.KEYCODE_UNKNOWN);
    }

    public final void setKeyCode(int keyCode) {
        if (callChangeListener(keyCode)) {
            persistInt(keyCode);
            setSummary(KeyEvent.keyCodeToString(keyCode));
        }
    }
}
