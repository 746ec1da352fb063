package app.guide;

import android.view.KeyEvent;

public final class KeyEventPredicate implements e5.c_2 {
    public final boolean result;
    public final e5.a_2 hook;

    public KeyEventPredicate(e5.a_2 onEnter, boolean enabled) {
        this.result = enabled;
        this.hook = onEnter;
    }

    @Override
    public final Object b(Object obj) {
        KeyEvent keyEvent = ((y0.b_2) obj).a;
        f5.j_2.e(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
        // hook runs only when all three checks pass; in every other case it is not called and
        // false is returned.
        if (y0.c_2.D(keyEvent) != 2 || !y0.a_2.a(g2.c_2.a(keyEvent.getKeyCode()), y0.a_2.g) || !this.result) {
            return false;
        }
        this.hook.a();
        return true;
    }
}
