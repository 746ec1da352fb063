/*
 * Handles key events for a value kept between 0 and 1, sharing a job, a shown value and a pending
 * value with other code through compose state. On key down of either of two recognised keys it
 * hands any stored job to d(null), reports true to the active callback and writes the stepped
 * value to both value states. On key up it does the same with the stored job, delivers the pending
 * value to the value callback, clears it and launches a KeyReleaseCoroutine whose job is saved for
 * the next event. The return value says whether the key was one of the two.
 */
package app.ui.compose;

import android.view.KeyEvent;

import app.dispatch2.MutableComposeState;
import app.fonts.FontUtils;
import app.function.Action;
import app.input.KeyEventUtils;
import app.input.KeyEventWrapper;

public final class KeyEventHandler implements Action {
    public final boolean enabled;
    public final float value;
    public final float stepUp;
    public final float stepDown;
    public final Action activeCallback;
    public final v5.w_2 scope;
    public final MutableComposeState jobState;
    public final MutableComposeState valueState;
    public final MutableComposeState pendingValueState;
    public final Action valueCallback;

    public KeyEventHandler(boolean z, float f, float f2, float f3, Action activeCallback, v5.w_2 coroutineScope, MutableComposeState mutableComposeState, MutableComposeState mutableComposeState2, MutableComposeState mutableComposeState3, Action valueCallback) {
        this.enabled = z;
        this.value = f;
        this.stepUp = f2;
        this.stepDown = f3;
        this.activeCallback = activeCallback;
        this.scope = coroutineScope;
        this.jobState = mutableComposeState;
        this.valueState = mutableComposeState2;
        this.pendingValueState = mutableComposeState3;
        this.valueCallback = valueCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventWrapper) obj).nativeKeyEvent;
        f5.j_2.e(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
        // When disabled no state changes, and false tells the caller the event was not consumed.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        boolean increaseKey = y0.a_2.a(FontUtils.toKey(keyEvent.getKeyCode()), y0.a_2.g);
        boolean decreaseKey = y0.a_2.a(FontUtils.toKey(keyEvent.getKeyCode()), y0.a_2.f);
        boolean handled = increaseKey || decreaseKey;
        boolean keyUp = KeyEventUtils.getType(keyEvent) == 1;
        boolean keyDown = KeyEventUtils.getType(keyEvent) == 2;
        float f = this.value;
        float newValue;
        // Step the value on key down, clamped to [0, 1]
        if (keyDown && increaseKey) {
            // Example: value 0.95 with stepUp 0.1 gives 1.05, clamped to 1.0; key up and any other
            // key keep the value as it was.
            newValue = this.stepUp + f;
            if (newValue > 1.0f) {
                newValue = 1.0f;
            }
        } else if (!keyDown || !decreaseKey) {
            newValue = f;
        } else {
            // Example: value 0.05 with stepDown 0.1 gives -0.05, clamped to 0.0.
            newValue = f - this.stepDown;
            if (newValue < 0.0f) {
                newValue = 0.0f;
            }
        }
        Action action2 = this.activeCallback;
        // The job saved by the previous key up gets d(null) before the active callback fires, on
        // every key down of a recognised key.
        if (handled && keyDown && action2 != null) {
            v5.d0_2 job = (v5.d0_2) this.jobState.getValue();
            if (job != null) {
                job.d(null);
            }
            action2.invoke(Boolean.TRUE);
        }
        // Both states are written only when the value moved, so a press at a bound, such as an
        // increase at 1.0, leaves them and their readers untouched.
        if (f != newValue) {
            this.valueState.setValue(Float.valueOf(newValue));
            this.pendingValueState.setValue(Float.valueOf(newValue));
        }
        if (handled && keyUp && action2 != null) {
            v5.d0_2 job2 = (v5.d0_2) this.jobState.getValue();
            if (job2 != null) {
                job2.d(null);
            }
            // The pending value was last written on a key down, or cleared elsewhere; null means
            // nothing is pending and the value callback is skipped.
            Float f3 = (Float) this.pendingValueState.getValue();
            if (f3 != null) {
                float floatValue = f3.floatValue();
                Action action3 = this.valueCallback;
                if (action3 != null) {
                    action3.invoke(Float.valueOf(floatValue));
                }
            }
            this.pendingValueState.setValue(null);
            // The job returned by v5.y_2.y replaces the stored one, so the next key down or key up
            // finds it in jobState.
            KeyReleaseCoroutine coroutine = new KeyReleaseCoroutine(action2, this.valueState, null);
            this.jobState.setValue(v5.y_2.y(this.scope, null, null, coroutine, 3));
        }
        // Only the two recognised keys report as consumed, even for event types other than up and
        // down.
        return Boolean.valueOf(handled);
    }
}
