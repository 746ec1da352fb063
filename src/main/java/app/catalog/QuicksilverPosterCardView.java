/*
 * Builds a vertical, focusable card in code: a frame whose height follows the aspect ratio holds
 * the image, a bottom progress bar, a top-end watched mark and a top-start badge, followed by
 * one-line title and subtitle. bind copies a card's fields into these views and sets each one's
 * visibility, and reloads the image only when its URL differs from boundUrl.
 */
package app.catalog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.daldano.androidtv.ui.AsyncImageView;

import app.net.RequestHeaders;
import ui.DimenUtils;

/**
 * Poster card of a {@link QuicksilverCard}, shown by {@link QuicksilverCardPresenter} kinds 2
 * (browse grid, as wide as its column) and 3 (home rows, 150dp wide): the poster at the card's
 * aspect ratio with progress, watched mark and badge over it, then title and subtitle.
 */
public final class QuicksilverPosterCardView extends LinearLayout {
    public final FrameLayout posterFrame;
    public final AsyncImageView poster;
    public final ProgressBar progress;
    public final ImageView watchedMark;
    public final TextView badge;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Read by the frame's onMeasure; the default 2/3 makes a portrait poster, so a 150px width
     * gives a height of 225px.
     */
    public double aspectRatio = 2.0 / 3.0;
    /**
     * The URL last handed to the loader; it is null until the first bind, so the first bind always
     * loads.
     */
    public String boundUrl;

    public QuicksilverPosterCardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setFocusable(true);
        setFocusableInTouchMode(true);
        posterFrame = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Height comes from width, so 300px at ratio 0.5 gives 600px; a ratio of zero or
                // below falls back to 2/3 instead of dividing by zero.
                int height = (int) (width / (aspectRatio > 0 ? aspectRatio : 2.0 / 3.0));
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        };
        posterFrame.setBackgroundColor(context.getColor(2131099856));
        poster = new AsyncImageView(context, null);
        poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        posterFrame.addView(poster, new FrameLayout.LayoutParams(-1, -1));
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setMax(100);
        posterFrame.addView(progress, new FrameLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 4), Gravity.BOTTOM));
        watchedMark = new ImageView(context);
        watchedMark.setImageResource(2131230941);
        int mark = DimenUtils.dpToPx(context, 20);
        FrameLayout.LayoutParams markParams = new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END);
        markParams.setMargins(0, DimenUtils.dpToPx(context, 6), DimenUtils.dpToPx(context, 6), 0);
        posterFrame.addView(watchedMark, markParams);
        badge = new TextView(context);
        badge.setTextSize(11f);
        badge.setTextColor(context.getColor(2131099849));
        badge.setBackground(context.getDrawable(2131230839));
        int pad = DimenUtils.dpToPx(context, 4);
        badge.setPadding(pad, 0, pad, 0);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START);
        badgeParams.setMargins(pad, pad, 0, 0);
        posterFrame.addView(badge, badgeParams);
        // Wrap-content height lets the frame's own onMeasure set its height.
        addView(posterFrame, new LinearLayout.LayoutParams(-1, -2));
        title = new TextView(context);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(14f);
        title.setTextColor(context.getColor(2131099858));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.topMargin = DimenUtils.dpToPx(context, 6);
        addView(title, titleParams);
        subtitle = new TextView(context);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        subtitle.setTextSize(12f);
        subtitle.setTextColor(context.getColor(2131099861));
        addView(subtitle, new LinearLayout.LayoutParams(-1, -2));
    }

    /** Shows card; the poster reloads only when its URL changed. */
    public void bind(QuicksilverCard card, RequestHeaders headers) {
        aspectRatio = card.aspectRatio;
        title.setText(card.title);
        subtitle.setText(card.subtitle);
        // A null or empty subtitle is GONE, so it takes no space below the title.
        subtitle.setVisibility(card.subtitle == null || card.subtitle.isEmpty() ? View.GONE : View.VISIBLE);
        progress.setProgress(card.progressPercent);
        // Shown only for partial progress: a played card hides the bar even when progressPercent
        // is above 0.
        progress.setVisibility(card.progressPercent > 0 && !card.played ? View.VISIBLE : View.GONE);
        watchedMark.setVisibility(card.played ? View.VISIBLE : View.GONE);
        CardBadges badges = card.badges;
        // An unwatched count above 0 wins over isNew: count 3 with isNew shows "3", a null or 0
        // count with isNew shows "NEW", otherwise the text is null and the badge is hidden.
        String badgeText = badges.unwatchedCount != null && badges.unwatchedCount > 0 ? String.valueOf(badges.unwatchedCount) : badges.isNew ? "NEW" : null;
        badge.setText(badgeText);
        badge.setVisibility(badgeText == null ? View.GONE : View.VISIBLE);
        // A null boundUrl always reloads, so a card whose URL is null reloads on every bind.
        if (boundUrl == null || !boundUrl.equals(card.imageUrl)) {
            boundUrl = card.imageUrl;
            // A placeholder of 0 passes no drawable.
            poster.load(card.imageUrl, card.blurHash, card.placeholder != 0 ? getContext().getDrawable(card.placeholder) : null, card.aspectRatio, 32, headers, true, null);
        }
        // aspectRatio is a plain field, so changing it alone starts no new measure; this makes the
        // frame recompute its height.
        requestLayout();
    }
}
