/*
 * Builds an episode row view entirely in code: a horizontal row holding a 220 by 124 dp thumbnail
 * frame, a text column that takes the leftover width, and a pair of action labels. The constructor
 * creates every child first, then wires focus listeners and adds the views to their parents. The
 * public fields expose the children for later updates to text, image, progress and visibility.
 * styleActionButton gives both action labels the same single-line, bold, padded look.
 */
package app.catalog;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ui.DimenUtils;
import app.home.FocusDrawableListener;
import kotlin.jvm.internal.Intrinsics;
import org.daldano.androidtv.ui.AsyncImageView;

public final class QuicksilverEpisodeView extends LinearLayout {

	public final AsyncImageView imageView;

	public final ProgressBar progressBar;

	public final FrameLayout queuedBadge;

	public final TextView titleView;

	public final TextView subtitleView;

	public final TextView detailView;

	public final TextView primaryActionView;

	public final TextView secondaryActionView;

	public final Drawable placeholder;

	public QuicksilverEpisodeView(Context context) {
		super(context);
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setBackground(context.getDrawable(2131231165));
		// Clipping to the outline keeps the image and badge inside the outline that the frame's
		// background provides.
		frameLayout.setClipToOutline(true);
		AsyncImageView asyncImageView = new AsyncImageView(context, null, 6);
		asyncImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		asyncImageView.setBackground(context.getDrawable(2131231177));
		this.imageView = asyncImageView;
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		progressBar.setProgressDrawable(context.getDrawable(2131231161));
		progressBar.setMax(100);
		// 8 is View.GONE, so the progress bar takes no space until shown.
		progressBar.setVisibility(8);
		this.progressBar = progressBar;
		FrameLayout frameLayout2 = new FrameLayout(context);
		frameLayout2.setBackground(context.getDrawable(2131230839));
		// The queued badge also starts GONE.
		frameLayout2.setVisibility(8);
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(2131230941);
		imageView.setContentDescription(null);
		// The badge icon is 18 dp square, centered (gravity 17) inside its 28 dp frame.
		frameLayout2.addView(imageView, new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 18), DimenUtils.dpToPx(context, 18), 17));
		this.queuedBadge = frameLayout2;
		TextView textView = new TextView(context);
		QuicksilverUtils.configureSingleLine(textView);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextSize(19.0f);
		textView.setTextColor(context.getColor(2131099858));
		this.titleView = textView;
		TextView textView2 = new TextView(context);
		QuicksilverUtils.configureSingleLine(textView2);
		// 8388613 is Gravity.END, so the subtitle sits at the end edge of the column.
		textView2.setGravity(8388613);
		textView2.setTextSize(15.0f);
		textView2.setTextColor(context.getColor(2131099858));
		this.subtitleView = textView2;
		TextView textView3 = new TextView(context);
		QuicksilverUtils.configureSingleLine(textView3);
		textView3.setTextSize(15.0f);
		textView3.setAlpha(0.78f);
		textView3.setTextColor(context.getColor(2131099861));
		this.detailView = textView3;
		LinearLayout linearLayout = new LinearLayout(context);
		// Orientation 0 is horizontal, and gravity 17 centers both action labels.
		linearLayout.setOrientation(0);
		linearLayout.setGravity(17);
		TextView textView4 = new TextView(context);
		styleActionButton(textView4, 2131231162);
		this.primaryActionView = textView4;
		TextView textView5 = new TextView(context);
		styleActionButton(textView5, 2131231164);
		this.secondaryActionView = textView5;
		// Same drawable resource as the image background, fetched as a separate instance.
		this.placeholder = context.getDrawable(2131231177);
		setOrientation(0);
		setGravity(16);
		Drawable drawable = getContext().getDrawable(2131231162);
		Drawable drawable2 = getContext().getDrawable(2131231164);
		// Each label gets its own freshly fetched pair of drawables, so the two focus listeners do
		// not share Drawable objects.
		textView4.setOnFocusChangeListener(new FocusDrawableListener(drawable, drawable2, 2));
		Drawable drawable3 = getContext().getDrawable(2131231162);
		Drawable drawable4 = getContext().getDrawable(2131231164);
		textView5.setOnFocusChangeListener(new FocusDrawableListener(drawable3, drawable4, 2));
		frameLayout.addView(asyncImageView, new FrameLayout.LayoutParams(-1, -1));
		// 8388661 is Gravity.TOP | Gravity.END, so the 28 dp badge sits in the top end corner with
		// 8 dp margins.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DimenUtils.dpToPx(context, 28), DimenUtils.dpToPx(context, 28), 8388661);
		layoutParams.topMargin = DimenUtils.dpToPx(context, 8);
		layoutParams.setMarginEnd(DimenUtils.dpToPx(context, 8));
		frameLayout.addView(frameLayout2, layoutParams);
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 220), DimenUtils.dpToPx(context, 124));
		layoutParams2.setMarginEnd(DimenUtils.dpToPx(context, 24));
		addView(frameLayout, layoutParams2);
		LinearLayout linearLayout2 = new LinearLayout(context);
		linearLayout2.setOrientation(1);
		linearLayout2.setGravity(16);
		// The column takes its drawable state from the row, so it shows as focused or pressed
		// whenever the row is.
		linearLayout2.setDuplicateParentStateEnabled(true);
		// Subtitle is added before title, so it appears above it.
		linearLayout2.addView(textView2, new LinearLayout.LayoutParams(-1, -2));
		LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams3.topMargin = DimenUtils.dpToPx(context, 6);
		linearLayout2.addView(textView, layoutParams3);
		LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2);
		layoutParams4.topMargin = DimenUtils.dpToPx(context, 6);
		linearLayout2.addView(textView3, layoutParams4);
		LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 6));
		layoutParams5.topMargin = DimenUtils.dpToPx(context, 10);
		linearLayout2.addView(progressBar, layoutParams5);
		// Width 0 with weight 1 lets the column fill whatever the thumbnail and action row leave.
		addView(linearLayout2, new LinearLayout.LayoutParams(0, -2, 1.0f));
		linearLayout.addView(textView4, new LinearLayout.LayoutParams(-2, -2));
		LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-2, -2);
		layoutParams6.setMarginStart(DimenUtils.dpToPx(context, 12));
		linearLayout.addView(textView5, layoutParams6);
		LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(-2, -2);
		layoutParams7.setMarginStart(DimenUtils.dpToPx(context, 32));
		addView(linearLayout, layoutParams7);
	}

	/**
	 * Gives an action label its shared look: single line, bold 18 sp centered text, the given
	 * background, a common foreground, and 22 dp horizontal and 12 dp vertical padding.
	 */
	public static void styleActionButton(TextView textView, int i) {
		QuicksilverUtils.configureSingleLine(textView);
		textView.setTypeface(Typeface.DEFAULT_BOLD);
		textView.setTextSize(18.0f);
		textView.setGravity(17);
		textView.setBackground(textView.getContext().getDrawable(i));
		textView.setForeground(textView.getContext().getDrawable(2131230833));
		// Labels are neither focusable nor clickable, so D-pad focus and clicks never land on the
		// labels themselves.
		textView.setFocusable(false);
		textView.setClickable(false);
		Context context = textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		int left = DimenUtils.dpToPx(context, 22);
		Context context2 = textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
		int top = DimenUtils.dpToPx(context2, 12);
		Context context3 = textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
		int right = DimenUtils.dpToPx(context3, 22);
		Context context4 = textView.getContext();
		Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
		textView.setPadding(left, top, right, DimenUtils.dpToPx(context4, 12));
	}
}
