/*
 * Grows a view to 105 % over 120 ms when it gains focus and returns it to full size when focus is
 * lost. On gain it also stores itemId in the card's focusState, so MediaCardView can send focus
 * back to that item.
 */
package app.catalog;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    public final app.catalog.MediaCardView card;
    public final long itemId;

    public FocusScaleListener(MediaCardView card, long itemId) {
        this.card = card;
        this.itemId = itemId;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.card.focusState.value = this.itemId;
        }
        float scale = hasFocus ? 1.05f : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(120L).start();
    }
}
