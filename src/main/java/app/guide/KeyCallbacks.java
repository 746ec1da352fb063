/*
 * Runs the action on a D-pad left press and consumes the event. Any other key, and the release of
 * left, returns false, so the event goes on to other handlers.
 */
package app.guide;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Key handler of the "Return to Now" button (kind 0): left opens the categories. */
public final class KeyCallbacks implements Function1 {
    public final int kind;
    public final Function0 action;

    public KeyCallbacks(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        // Only ACTION_DOWN is checked, so one press runs the action once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            this.action.invoke();
            return true;
        }
        return false;
    }
}
