/*
 * Key listener bound to one index letter. On each key-down it first calls navigator, then passes
 * the letter and key code to keyAction and returns its Boolean as whether the event was consumed.
 */
package app.catalog;

import android.view.KeyEvent;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KeyHandlerListener implements View.OnKeyListener {
    public final String key;

    public final Function0 navigator;

    public final Function2 keyAction;

    public KeyHandlerListener(Function0 navigator, Function2 keyAction, String key) {
        super();
        this.navigator = navigator;
        this.keyAction = keyAction;
        this.key = key;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Action 0 is KeyEvent.ACTION_DOWN; key-up and other actions return false without calling
        // either function, so each press is handled once.
        if (keyEvent.getAction() != 0) {
            return false;
        }
        this.navigator.invoke();
        Integer boxedKeyCode = keyCode;
        return (Boolean) this.keyAction.invoke(this.key, boxedKeyCode);
    }
}
