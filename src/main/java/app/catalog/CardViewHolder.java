package app.catalog;

import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

/** Holder of one letter card; gridView is the grid it sits in, when known, for sizing. */
public final class CardViewHolder extends Presenter.ViewHolder {
    public final CardView cardView;
    public final VerticalGridView gridView;

    public CardViewHolder(CardView cardView, VerticalGridView gridView) {
        super(cardView);
        this.cardView = cardView;
        this.gridView = gridView;
    }
}
