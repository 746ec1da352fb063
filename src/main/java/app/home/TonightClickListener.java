package app.home;

import android.view.View;

/**
 * Click on a part of a {@link TonightView} (kind 0): the part's key becomes the view's selection
 * and the view's primaryAction runs with it.
 */
public final class TonightClickListener implements View.OnClickListener {
    public final TonightView view;
    public final TonightItemKey key;
    public final int kind;

    public TonightClickListener(TonightView view, TonightItemKey key, int kind) {
        this.view = view;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        this.view.selected = this.key;
        this.view.primaryAction.invoke(this.key);
    }
}
