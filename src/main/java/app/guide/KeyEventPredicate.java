/*
 * Key handler that consumes Enter: it runs the stored callback and returns true only when
 * ConstraintUtils.keyType gives 2, the key code maps to Key.Enter, and the enabled flag is set.
 * Any other event, and any event while disabled, returns false without running the callback.
 */
package app.guide;

import android.view.KeyEvent;
import androidx.compose.ui.input.key.Key_androidKt;
import input.ConstraintUtils;
import input.Key;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class KeyEventPredicate implements Function1 {
    public final boolean result;
    public final Function0 hook;

    public KeyEventPredicate(Function0 onEnter, boolean enabled) {
        this.result = enabled;
        this.hook = onEnter;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
        // The three tests short-circuit from left to right, so the enabled flag is checked last.
        // The callback's return value is ignored.
        if (ConstraintUtils.keyType(keyEvent) != 2 || !Key.matches(Key_androidKt.Key(keyEvent.getKeyCode()), Key.Enter) || !this.result) {
            return false;
        }
        this.hook.invoke();
        return true;
    }
}
