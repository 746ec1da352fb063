package app.catalog;

import android.view.KeyEvent;
import android.view.View;

public final class KeyHandlerListener implements View.OnKeyListener {
    public final String key;

    public final H0.r_2 navigator;

    public final D.l keyAction;

    public KeyHandlerListener(H0.r_2 navigator, D.l keyAction, String key) {
        super();
        this.navigator = navigator;
        this.keyAction = keyAction;
        this.key = key;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Only ACTION_DOWN (0) is handled. Other actions return false so the event continues. On
        // key-down, navigator.a() runs before keyAction receives the letter and key code.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        this.navigator.a();
        Integer boxedKeyCode = keyCode;
        return (Boolean) this.keyAction.g(this.key, boxedKeyCode);
    }
}
