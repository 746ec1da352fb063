/*
 * Binds grid items in one of two modes, chosen by the viewType given at construction. Mode 0
 * creates a plain focusable TextView and shows the item's string form. Any other value creates a
 * CardView wrapped in a CardViewHolder. The holder keeps the parent VerticalGridView captured at
 * creation, and each bind sizes the card from that grid's measured width, then fills in the letter
 * and an optional count. Unbinding releases nothing.
 */
package app.grid;

import app.catalog.BrowseLetterCard;
import app.catalog.CardView;
import app.catalog.CardViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.Presenter;

import app.util.DimenUtils;

import kotlin.jvm.internal.Intrinsics;

public final class GridItemPresenter extends Presenter {
    /**
     * Fixed for the presenter's life, so create and bind always take the same branch and the
     * holder and view casts in bind line up with what create produced.
     */
    public final int viewType;

    public GridItemPresenter(int viewType) {
        this.viewType = viewType;
    }

    @Override // androidx.leanback.widget.f0_2
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        switch (this.viewType) {
            case 0:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                TextView textView = null;
                // A holder whose view is not a TextView is left untouched; a null item is shown as
                // the text "null" by String.valueOf.
                if (viewHolder.view instanceof TextView) {
                    textView = (TextView) viewHolder.view;
                }
                if (textView != null) {
                    textView.setText(String.valueOf(item));
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // If either the holder or the item is of another type, bind does nothing and the
                // card keeps its previous content.
                CardViewHolder cardViewHolder = viewHolder instanceof CardViewHolder ? (CardViewHolder) viewHolder : null;
                if (cardViewHolder != null) {
                    CardView cardView = cardViewHolder.cardView;
                    BrowseLetterCard browseLetterCard = item instanceof BrowseLetterCard ? (BrowseLetterCard) item : null;
                    if (browseLetterCard != null) {
                        VerticalGridView verticalGridView = cardViewHolder.gridView;
                        Resources resources = cardView.getResources();
                        TextView countView = cardView.countView;
                        TextView letterView = cardView.letterView;
                        float density = resources.getDisplayMetrics().density;
                        // 132 is used when no grid was captured or it has not been measured yet
                        // (measured width 0 before the first layout); it matches the width set at
                        // creation. With a measured width of 1920 px, no padding, 20 px spacing
                        // and density 2: (1920 - 80) / 5 = 368 px, and 368 / 2 = 184 dp.
                        int dp = 132;
                        if (verticalGridView != null && verticalGridView.getMeasuredWidth() > 0) {
                            // Five cards per row with four gaps between them.
                            dp = (int) ((verticalGridView.getMeasuredWidth() - verticalGridView.getPaddingLeft() - verticalGridView.getPaddingRight() - verticalGridView.getHorizontalSpacing() * 4) / 5 / density);
                            // Large padding or spacing can drive the result to zero or below, so
                            // the width is clamped to at least 1 dp.
                            if (dp < 1) {
                                dp = 1;
                            }
                        }
                        // widthDp caches the last applied width, so rebinding at the same width
                        // skips new layout params and the text-size change.
                        if (cardView.widthDp != dp) {
                            cardView.widthDp = dp;
                            ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
                            if (layoutParams == null) {
                                // A card that has no layout params yet gets fresh
                                // MarginLayoutParams, which are then filled with the computed
                                // size.
                                layoutParams = new ViewGroup.MarginLayoutParams(0, 0);
                            }
                            layoutParams.width = (int) (dp * density);
                            // The height is the width divided by 2/3, that is 1.5 times the width;
                            // a 184 dp card is 276 dp tall, and both values are multiplied by
                            // density to get pixels.
                            layoutParams.height = (int) ((dp / 0.6666666666666666d) * density);
                            cardView.setLayoutParams(layoutParams);
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the letter scales with the
                            // card at 62% of its width in dp (184 dp gives about 114 dp).
                            letterView.setTextSize(1, dp * 0.62f);
                        }
                        String str = browseLetterCard.letter;
                        letterView.setText(str);
                        Integer count = browseLetterCard.count;
                        // A null count hides the count view (GONE) and a non-null count shows it
                        // (VISIBLE).
                        countView.setVisibility(count == null ? 8 : 0);
                        if (count != null) {
                            // The count picks the plural form and is also passed as the format
                            // argument that is inserted into the string.
                            countView.setText(cardView.getResources().getQuantityString(2131755009, count.intValue(), count));
                        }
                    }
                }
                break;
        }
    }

    @Override // androidx.leanback.widget.f0_2
    public final Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                // Text mode uses a fixed 400 by 200 px view with opaque white text (-1) centered
                // (gravity 17). It is focusable so that D-pad navigation can select it.
                Context context = parent.getContext();
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(400, 200));
                textView.setFocusable(true);
                textView.setFocusableInTouchMode(true);
                textView.setTextColor(-1);
                textView.setGravity(17);
                textView.setTextSize(32.0f);
                return new Presenter.ViewHolder(textView);
            default:
                Context cardContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(cardContext, "getContext(...)");
                CardView cardView = new CardView(cardContext);
                Context parentContext = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(parentContext, "getContext(...)");
                // The initial width comes from DimenUtils.a with the same 132 that bind falls back
                // to, and the height wraps content (-2) until bind sets an explicit height.
                int width = DimenUtils.a(parentContext, 132);
                cardView.setLayoutParams(new ViewGroup.MarginLayoutParams(width, -2));
                // The parent is recorded only when it is a VerticalGridView; otherwise bind keeps
                // the default card width.
                return new CardViewHolder(cardView, parent instanceof VerticalGridView ? (VerticalGridView) parent : null);
        }
    }

    @Override // androidx.leanback.widget.f0_2
    public final void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        switch (this.viewType) {
            default:
                // Unbind only null-checks; cards keep their size and text until the next bind
                // overwrites them.
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                break;
        }
    }
}
