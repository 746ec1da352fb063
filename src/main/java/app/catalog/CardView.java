package app.catalog;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Letter card of the browse grid: a big letter in the middle and, below it, how many titles start
 * with it. widthDp is the width it was last sized for (0 = not yet).
 */
public final class CardView extends FrameLayout {
    public final TextView letterView;
    public final TextView countView;
    public int widthDp;

    public CardView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(0xFFFFFFFF);
        addView(letterView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        countView = new TextView(context);
        countView.setGravity(Gravity.CENTER);
        countView.setTextColor(0xB3FFFFFF);
        addView(countView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }
}
