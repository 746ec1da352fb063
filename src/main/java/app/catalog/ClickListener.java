package app.catalog;

import android.view.View;

/** Click on an action chip of a card: hands the chip's action id to the card's listener. */
public final class ClickListener implements View.OnClickListener {
    public final MediaCardView card;
    public final long actionId;

    public ClickListener(MediaCardView card, long actionId) {
        this.card = card;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        card.adapterListener.invoke(actionId);
    }
}
