package app.home;

import android.view.View;

/**
 * Focus on a part of a {@link TonightView} (kind 0): the part's key becomes the view's selection,
 * so focus coming back into the row returns to it, and the view's secondaryAction hears it.
 */
public final class TonightFocusListener implements View.OnFocusChangeListener {
    public final TonightView view;
    public final TonightItemKey key;
    public final int kind;

    public TonightFocusListener(TonightView view, TonightItemKey key, int kind) {
        this.view = view;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            this.view.selected = this.key;
            this.view.secondaryAction.invoke(this.key);
        }
    }
}
