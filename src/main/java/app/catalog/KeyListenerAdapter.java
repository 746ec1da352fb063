/*
 * Forwards Android key events to a KeyNavigationFunction with the key code boxed, whatever the
 * kind.
 */
package app.catalog;

import android.view.KeyEvent;
import android.view.View;

public final class KeyListenerAdapter implements View.OnKeyListener {

	public final int kind;

	public final KeyNavigationFunction keyNavigationFunction;

	public KeyListenerAdapter(KeyNavigationFunction keyNavigationFunction, int i) {
		this.kind = i;
		this.keyNavigationFunction = keyNavigationFunction;
	}

	@Override
	public final boolean onKey(View view, int i, KeyEvent keyEvent) {
		switch (this.kind) {
			case 0:
				Object handled = this.keyNavigationFunction.invoke(view, Integer.valueOf(i), keyEvent);
				// The function's result is cast to Boolean and unboxed as the consumed flag, so it
				// must return a non-null Boolean.
				return ((Boolean) handled).booleanValue();
			default:
				Object handled2 = this.keyNavigationFunction.invoke(view, Integer.valueOf(i), keyEvent);
				return ((Boolean) handled2).booleanValue();
		}
	}
}
