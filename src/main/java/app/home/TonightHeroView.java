/*
 * Builds, entirely in its constructor, a horizontal focusable card: a fixed-width backdrop image
 * on the left and a vertical text column on the right. The column holds a small all-caps label, a
 * title of up to two lines, then single-line meta and subtitle views. createTextView is the shared
 * factory for the last two. backdrop, titleView, metaView and subtitleView stay reachable through
 * fields so they can be filled later.
 */
package app.home;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ui.DimenUtils;
import org.daldano.androidtv.ui.AsyncImageView;
import resources.FontLoader;

public final class TonightHeroView extends LinearLayout {
    public final AsyncImageView backdrop;
    public String imageUrl;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView metaView;

    public TonightHeroView(Context context) {
        super(context);
        AsyncImageView asyncImageView = new AsyncImageView(context, null, 6);
        asyncImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        asyncImageView.setBackgroundColor(context.getColor(2131099856));
        this.backdrop = asyncImageView;
        // This label is kept only as a local, so its string is set once here and no field exposes
        // it.
        TextView textView = new TextView(context);
        textView.setTypeface(FontLoader.getFont(context, 2131296261));
        textView.setIncludeFontPadding(false);
        textView.setTextSize(9.0f);
        textView.setLetterSpacing(0.22f);
        textView.setAllCaps(true);
        textView.setMaxLines(1);
        textView.setText(context.getString(2131886474));
        textView.setTextColor(context.getColor(2131099847));
        TextView textView2 = new TextView(context);
        textView2.setTypeface(FontLoader.getFont(context, 2131296257));
        textView2.setIncludeFontPadding(false);
        textView2.setAllCaps(true);
        textView2.setLetterSpacing(0.02f);
        textView2.setTextSize(20.0f);
        textView2.setMaxLines(2);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setLineSpacing(0.0f, 0.9f);
        textView2.setTextColor(context.getColor(2131099858));
        this.titleView = textView2;
        // createTextView reads getContext(), which the super call above sets, so these calls must
        // stay after it.
        this.metaView = createTextView(2131099861, 12.0f);
        this.subtitleView = createTextView(2131099859, 11.0f);
        // 0 is LinearLayout.HORIZONTAL, which places the image and the text column side by side.
        setOrientation(0);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Focusable in touch mode and clickable, so the card can take focus and be pressed.
        setClickable(true);
        setBackground(context.getDrawable(2131231066));
        int dp = DimenUtils.dp(context, 3);
        setPadding(dp, dp, dp, dp);
        // The image is 118dp wide and fills the card's height (-1 is MATCH_PARENT).
        addView(asyncImageView, new LinearLayout.LayoutParams(DimenUtils.dp(context, 118), -1));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(1);
        // 1 is VERTICAL and 16 is Gravity.CENTER_VERTICAL, so the text block is centred in the
        // card's height.
        linearLayout.setGravity(16);
        linearLayout.setPadding(DimenUtils.dp(context, 14), 0, DimenUtils.dp(context, 12), 0);
        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = DimenUtils.dp(context, 4);
        linearLayout.addView(textView2, layoutParams);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.topMargin = DimenUtils.dp(context, 4);
        linearLayout.addView(this.metaView, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.topMargin = DimenUtils.dp(context, 3);
        linearLayout.addView(this.subtitleView, layoutParams3);
        // Width 0 with weight 1 lets the text column take all the width left after the image and
        // padding.
        addView(linearLayout, new LinearLayout.LayoutParams(0, -1, 1.0f));
    }

    /**
     * Makes a single-line view, ellipsized at the end, with the given colour resource and a size
     * in sp.
     */
    public final TextView createTextView(int colorId, float textSize) {
        TextView textView = new TextView(getContext());
        textView.setTypeface(FontLoader.getFont(textView.getContext(), 2131296260));
        textView.setIncludeFontPadding(false);
        textView.setTextSize(textSize);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textView.getContext().getColor(colorId));
        return textView;
    }
}
