/*
 * Builds a focusable, clickable list row: a 52 dp poster at full row height, then a text column
 * filling the rest of the width. The column holds a single-line title, a subtitle and a 4 dp
 * progress bar. The bar is two side-by-side views whose share of the width follows their layout
 * weights. Only the poster has an accessor; the other parts are public final fields.
 */
package app.catalog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.daldano.androidtv.ui.AsyncImageView;

import ui.DimenUtils;
import app.fonts.FontUtils;
import app.text.TextSizesKt;

public final class MediaListItemView extends LinearLayout {
    public final View progressPlayed;
    public final View progressRemaining;
    public final AsyncImageView poster;
    public final TextView subtitleText;
    public final TextView titleText;

    public MediaListItemView(Context context) {
        super(context);
        AsyncImageView imageView = new AsyncImageView(context, null, 6);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(context.getColor(2131099856));
        this.poster = imageView;
        TextView titleTextView = new TextView(context);
        TextSizesKt.applyTextSize(titleTextView, 20.0f);
        titleTextView.setLetterSpacing(0.02f);
        // Dropping the font padding removes extra space above and below the title, so the
        // subtitle's 4 dp margin is the only gap between them.
        titleTextView.setIncludeFontPadding(false);
        titleTextView.setSingleLine();
        // A long title is cut to one line with an ellipsis at the end instead of wrapping.
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextColor(context.getColor(2131099858));
        this.titleText = titleTextView;
        TextView subtitleTextView = new TextView(context);
        FontUtils.styleTextView(subtitleTextView, 13.0f, false);
        subtitleTextView.setTextColor(context.getColor(2131099861));
        this.subtitleText = subtitleTextView;
        View progressPlayedView = new View(context);
        progressPlayedView.setBackgroundColor(context.getColor(2131099847));
        this.progressPlayed = progressPlayedView;
        View progressRemainingView = new View(context);
        progressRemainingView.setBackgroundColor(context.getColor(2131099854));
        this.progressRemaining = progressRemainingView;
        setOrientation(0);
        setGravity(16);
        setFocusable(true);
        setClickable(true);
        setBackground(context.getDrawable(2131231066));
        int padding = DimenUtils.dpToPx(context, 3);
        setPadding(padding, padding, padding, padding);
        int posterWidth = DimenUtils.dpToPx(context, 52);
        // Width 52 dp and height MATCH_PARENT, so the poster takes the row's full height.
        LinearLayout.LayoutParams posterParams = new LinearLayout.LayoutParams(posterWidth, -1);
        addView(this.poster, posterParams);
        LinearLayout textLayout = new LinearLayout(context);
        textLayout.setOrientation(1);
        int textHorizontalPadding = DimenUtils.dpToPx(context, 12);
        textLayout.setPadding(textHorizontalPadding, 0, textHorizontalPadding, 0);
        textLayout.addView(this.titleText);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(-2, -2);
        subtitleParams.topMargin = DimenUtils.dpToPx(context, 4);
        textLayout.addView(this.subtitleText, subtitleParams);
        LinearLayout progressLayout = new LinearLayout(context);
        progressLayout.setOrientation(0);
        // The played part starts at zero width with weight 0, and the remaining part has weight 1,
        // so the bar begins fully remaining. With weights 0.3 and 0.7, the played part would take
        // 30 % of the bar.
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(0, -1, 0.0f);
        progressLayout.addView(this.progressPlayed, progressParams);
        LinearLayout.LayoutParams remainingParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        progressLayout.addView(this.progressRemaining, remainingParams);
        LinearLayout.LayoutParams progressContainerParams = new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 4));
        progressContainerParams.topMargin = DimenUtils.dpToPx(context, 8);
        textLayout.addView(progressLayout, progressContainerParams);
        // Width 0 with weight 1 gives the text column all the width left after the poster and the
        // row padding.
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        addView(textLayout, mainParams);
    }

    public final AsyncImageView getPoster() {
        return this.poster;
    }
}
