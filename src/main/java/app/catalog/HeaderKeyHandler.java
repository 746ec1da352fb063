package app.catalog;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Key handler of a screen header: every key press is reported to {@code onNavigate}; D-pad down
 * moves focus to the content through {@code focusContent}, and is consumed only when focus moved.
 * Kind 5 is the browse screen's header.
 */
public final class HeaderKeyHandler implements Function1 {
    public final Function0 onNavigate;
    public final Function0 focusContent;
    public final int kind;

    public HeaderKeyHandler(Function0 onNavigate, Function0 focusContent, int kind) {
        this.onNavigate = onNavigate;
        this.focusContent = focusContent;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        this.onNavigate.invoke();
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && (Boolean) this.focusContent.invoke();
    }
}
