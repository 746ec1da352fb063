/*
 * Builds a focusable TV card whose content layer holds two parts. The first is a 460 dp column
 * with a small caption, an image with auto-sized text over it, two text lines, a progress bar with
 * label, a chip row and a genre row. The second is a 150 by 225 dp logo box at the bottom end.
 * focusState.value holds the last focused item id, written by FocusScaleListener, and orderedViews
 * maps that id to a child view. getSelectedView resolves it, and addFocusables and
 * onRequestFocusInDescendants use it so focus re-enters where it left. dispatchKeyEvent flags key
 * presses on focusState, and setContentVisible fades the whole content layer.
 */
package app.catalog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.daldano.androidtv.ui.AsyncImageView;

import focus.FocusState;
import app.media.session.DrawableFactory;
import app.serial.ValueConverter;
import ui.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import widget.AutoSizeTextView;
import resources.FontLoader;
import colors.ColorUtils;

public final class MediaCardView extends FrameLayout {
    public Function1 adapterListener;
    public final FrameLayout contentLayer;
    /**
     * Tracks the last requested visibility and starts true, matching the content layer's default
     * alpha of 1. setContentVisible compares against it to skip repeated requests.
     */
    public boolean contentVisible;
    public final TextView currentTitle;
    /**
     * FocusScaleListener instances write the focused item id into value, and dispatchKeyEvent sets
     * keyPressed.
     */
    public FocusState focusState;
    public boolean hasBackdrop;
    public final LinearLayout chipRow;
    public final LinearLayout genreRow;
    public final FrameLayout imageContainer;
    public final FrameLayout logoContainer;
    public final AsyncImageView logoView;
    public final AutoSizeTextView overviewText;
    public final TextView progressLabel;
    /**
     * Has two layers: a track in the accent colour at alpha 46 and a ClipDrawable fill that shows
     * in proportion to the level, from 0 to 10000. For example, level 2500 fills a quarter of the
     * 180 dp bar.
     */
    public final LayerDrawable progressDrawable;
    public final LinearLayout progressRow;
    public final TextView ratingText;
    public final HashMap viewCache;
    public String loadedImageUrl;
    public final Typeface titleFont;
    /**
     * Accent colour; it is also used for the overlay text and, at alpha 46, for the progress
     * track.
     */
    public final int focusedColor;
    /**
     * Maps an item id, a Long like focusState.value, to that item's view, keeping insertion order.
     */
    public final LinkedHashMap orderedViews;
    /**
     * Child index of the chip used when no remembered view is found.
     */
    public static final int INITIAL_INDEX = 0;
    public final TextView titleView;
    public final AsyncImageView imageView;
    public final Typeface bodyFont;
    public String backdropUrl;
    public QuicksilverStyle owner;

    public MediaCardView(Context contextArg) {
        super(contextArg);
        int secondaryTextColor;
        int subduedTextColor;
        LayerDrawable progressDrawable;
        Function1 action;
        this.focusState = new FocusState();
        int accentColor = contextArg.getColor(2131099858);
        this.focusedColor = accentColor;
        subduedTextColor = contextArg.getColor(2131099861);
        secondaryTextColor = contextArg.getColor(2131099847);
        this.orderedViews = new LinkedHashMap();
        this.viewCache = new HashMap();
        action = new ValueConverter(23);
        this.adapterListener = action;
        this.contentVisible = true;
        Typeface titleTypeface = FontLoader.loadTypeface(contextArg, 2131296257);
        this.titleFont = titleTypeface;
        Typeface typeface = FontLoader.loadTypeface(contextArg, 2131296261);
        this.bodyFont = typeface;
        TextView title = new TextView(contextArg);
        DrawableFactory.applyTextStyle(title);
        title.setTypeface(this.bodyFont);
        title.setTextSize(10.0f);
        title.setLetterSpacing(0.22f);
        title.setAllCaps(true);
        title.setMaxLines(1);
        title.setTextColor(secondaryTextColor);
        this.titleView = title;
        AsyncImageView asyncImageView = new AsyncImageView(contextArg, null, 6);
        // MATRIX leaves placement to the image matrix instead of fitting the bitmap; the view
        // starts invisible.
        asyncImageView.setScaleType(ImageView.ScaleType.MATRIX);
        asyncImageView.setVisibility(View.INVISIBLE);
        asyncImageView.setAllowRgb565(false);
        this.imageView = asyncImageView;
        AutoSizeTextView autoSize = new AutoSizeTextView(contextArg, null);
        DrawableFactory.applyTextStyle(autoSize);
        autoSize.setTypeface(this.titleFont);
        autoSize.setAllCaps(true);
        autoSize.setLetterSpacing(0.02f);
        autoSize.setMaxLines(2);
        // Bottom-start gravity pins the two-line text to the lower start corner of the image area;
        // the 0.86 multiplier below pulls the lines closer together.
        autoSize.setGravity(8388691);
        autoSize.setTextColor(accentColor);
        autoSize.setLineSpacing(0.0f, 0.86f);
        this.overviewText = autoSize;
        FrameLayout imageContainer = new FrameLayout(contextArg);
        this.imageContainer = imageContainer;
        TextView currentTitle = new TextView(contextArg);
        DrawableFactory.applyTextStyle(currentTitle);
        currentTitle.setTextSize(12.0f);
        currentTitle.setMaxLines(1);
        currentTitle.setTextColor(subduedTextColor);
        this.currentTitle = currentTitle;
        TextView currentTextView = new TextView(contextArg);
        DrawableFactory.applyTextStyle(currentTextView);
        currentTextView.setTextSize(12.5f);
        // Adds 3 dp of extra space between lines on top of the normal line height.
        currentTextView.setLineSpacing((float) DimenUtils.dpToPx(contextArg, 3), 1.0f);
        currentTextView.setTextColor(subduedTextColor);
        this.ratingText = currentTextView;
        GradientDrawable backgroundDrawable = DrawableFactory.createRoundedRect(ColorUtils.withAlpha(accentColor, 46), DimenUtils.dpToPx(contextArg, 2));
        GradientDrawable gradientDrawable = DrawableFactory.createRoundedRect(secondaryTextColor, DimenUtils.dpToPx(contextArg, 2));
        Drawable[] drawableArray3 = new Drawable[2];
        drawableArray3[0] = backgroundDrawable;
        // Horizontal clipping with start gravity, so the fill grows from the start edge as the
        // level rises.
        drawableArray3[1] = new ClipDrawable(gradientDrawable, 8388611, 1);
        progressDrawable = new LayerDrawable(drawableArray3);
        this.progressDrawable = progressDrawable;
        TextView progressTextView = new TextView(contextArg);
        DrawableFactory.applyTextStyle(progressTextView);
        progressTextView.setTextSize(11.0f);
        progressTextView.setMaxLines(1);
        progressTextView.setTextColor(contextArg.getColor(2131099859));
        this.progressLabel = progressTextView;
        LinearLayout progressLinearLayout = new LinearLayout(contextArg);
        progressLinearLayout.setOrientation(0);
        progressLinearLayout.setGravity(16);
        View markerView = new View(contextArg);
        markerView.setBackground(progressDrawable);
        // The bar is a plain view with progressDrawable as its background, 180 by 4 dp, with the
        // label 10 dp after it.
        int dpWidth = DimenUtils.dpToPx(contextArg, 180);
        int dpHeight = DimenUtils.dpToPx(contextArg, 4);
        progressLinearLayout.addView(markerView, new LinearLayout.LayoutParams(dpWidth, dpHeight));
        LinearLayout.LayoutParams labelLayout = new LinearLayout.LayoutParams(-2, -2);
        labelLayout.setMarginStart(DimenUtils.dpToPx(contextArg, 10));
        progressLinearLayout.addView(this.progressLabel, labelLayout);
        this.progressRow = progressLinearLayout;
        LinearLayout chipLinearLayout = new LinearLayout(contextArg);
        chipLinearLayout.setOrientation(0);
        chipLinearLayout.setGravity(8388627);
        // The chip row turns off clipping, as do the column, content layer and card, so chips can
        // draw past its bounds. This matters with the negative start margin set below.
        chipLinearLayout.setClipChildren(false);
        chipLinearLayout.setClipToPadding(false);
        this.chipRow = chipLinearLayout;
        LinearLayout genreLinearLayout = new LinearLayout(contextArg);
        genreLinearLayout.setOrientation(0);
        genreLinearLayout.setGravity(8388627);
        this.genreRow = genreLinearLayout;
        AsyncImageView logoImageView = new AsyncImageView(contextArg, null, 6);
        logoImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        logoImageView.setAllowRgb565(false);
        this.logoView = logoImageView;
        FrameLayout logoContainerLayout = new FrameLayout(contextArg);
        logoContainerLayout.setBackground(contextArg.getDrawable(2131231165));
        logoContainerLayout.setClipToOutline(true);
        logoContainerLayout.setVisibility(View.GONE);
        logoContainerLayout.addView(logoImageView, new FrameLayout.LayoutParams(-1, -1));
        this.logoContainer = logoContainerLayout;
        FrameLayout layerLayout = new FrameLayout(contextArg);
        layerLayout.setClipChildren(false);
        layerLayout.setClipToPadding(false);
        this.contentLayer = layerLayout;
        setFocusable(true);
        setFocusableInTouchMode(true);
        // FOCUS_AFTER_DESCENDANTS: the card itself takes focus only when no child accepts it.
        setDescendantFocusability(262144);
        setClipChildren(false);
        setClipToPadding(false);
        // Width shared by the caption, image area and both text lines, so they line up on one 460
        // dp column.
        int columnWidth = DimenUtils.dpToPx(contextArg, 460);
        int imageWidth = DimenUtils.dpToPx(contextArg, 240);
        // The 240 dp image is anchored bottom-start, and the text added next fills the whole 96 dp
        // area, drawing on top of it.
        this.imageContainer.addView(this.imageView, new FrameLayout.LayoutParams(imageWidth, -1, 8388691));
        this.imageContainer.addView(this.overviewText, new FrameLayout.LayoutParams(-1, -1, 8388691));
        LinearLayout columnLayout = new LinearLayout(contextArg);
        columnLayout.setOrientation(1);
        columnLayout.setGravity(48);
        columnLayout.setClipChildren(false);
        columnLayout.setClipToPadding(false);
        columnLayout.addView(this.titleView, new LinearLayout.LayoutParams(columnWidth, -2));
        int imageHeight = DimenUtils.dpToPx(contextArg, 96);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth, imageHeight);
        params.topMargin = DimenUtils.dpToPx(contextArg, 4);
        columnLayout.addView(this.imageContainer, params);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(columnWidth, -2);
        titleParams.topMargin = DimenUtils.dpToPx(contextArg, 8);
        columnLayout.addView(this.currentTitle, titleParams);
        LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(columnWidth, -2);
        ratingParams.topMargin = DimenUtils.dpToPx(contextArg, 6);
        columnLayout.addView(this.ratingText, ratingParams);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-2, -2);
        progressParams.topMargin = DimenUtils.dpToPx(contextArg, 10);
        columnLayout.addView(this.progressRow, progressParams);
        LinearLayout.LayoutParams chipParams = new LinearLayout.LayoutParams(-2, -2);
        chipParams.topMargin = DimenUtils.dpToPx(contextArg, 6);
        // A start margin of -5 dp shifts the chip row 5 dp past the column's start edge.
        chipParams.setMarginStart(-DimenUtils.dpToPx(contextArg, 5));
        columnLayout.addView(this.chipRow, chipParams);
        LinearLayout.LayoutParams genreParams = new LinearLayout.LayoutParams(-2, -2);
        genreParams.topMargin = DimenUtils.dpToPx(contextArg, 4);
        columnLayout.addView(this.genreRow, genreParams);
        // The column sits at the top-start, inset 56 dp from the start and 10 dp from the top.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(-2, -2, 8388659);
        frameLayoutParams.setMarginStart(DimenUtils.dpToPx(contextArg, 56));
        frameLayoutParams.topMargin = DimenUtils.dpToPx(contextArg, 10);
        this.contentLayer.addView(columnLayout, frameLayoutParams);
        int containerWidth = DimenUtils.dpToPx(contextArg, 150);
        int containerHeight = DimenUtils.dpToPx(contextArg, 225);
        // The logo box is anchored bottom-end, with a 56 dp end inset matching the column's start
        // inset and 14 dp above the bottom.
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(containerWidth, containerHeight, 8388693);
        logoParams.setMarginEnd(DimenUtils.dpToPx(contextArg, 56));
        logoParams.bottomMargin = DimenUtils.dpToPx(contextArg, 14);
        this.contentLayer.addView(this.logoContainer, logoParams);
        // The content layer fills the card and is the one view that setContentVisible fades.
        addView(this.contentLayer, new FrameLayout.LayoutParams(-1, -1));
    }

    // Returns the view of the remembered item, or the first chip when there is none.
    public final View getSelectedView() {
        View selectedView;
        // A null id, or an id with no entry in orderedViews, falls through to the first chip.
        Object value = this.focusState.value;
        if (((Long) value) != null && (selectedView = (View) this.orderedViews.get(value)) != null) {
            return selectedView;
        }
        // getChildAt returns null when the chip row is empty, so callers must handle a null
        // result.
        return this.chipRow.getChildAt(app.catalog.MediaCardView.INITIAL_INDEX);
    }

    // While focus is outside, only the selected view is offered so focus enters on it.
    @Override
    public final void addFocusables(ArrayList views, int direction, int focusableMode) {
        Intrinsics.checkNotNullParameter(views, "views");
        View selectedCard = this.getSelectedView();
        // Once focus is inside the card, the normal search runs so arrow keys move between
        // children. It also runs when there is no selected view or that view is not focusable, for
        // example with an empty chip row.
        if (!this.hasFocus() && selectedCard != null && selectedCard.isFocusable()) {
            views.add(selectedCard);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    public final void setContentVisible(boolean contentVisible) {
        // Repeating the current state returns early and leaves any running fade alone.
        if (contentVisible == this.contentVisible) {
            return;
        }
        this.contentVisible = contentVisible;
        float alphaValue = contentVisible ? 1.0F : 0.0f;
        View targetView = this.contentLayer;
        // Cancelling the running fade lets a reversal start from the current alpha instead of
        // competing with the old animation.
        targetView.animate().cancel();
        // Before the first layout nothing is on screen to animate, so the alpha is set at once.
        if (!this.isLaidOut()) {
            targetView.setAlpha(alphaValue);
        } else {
            // Runs a 200 ms fade, drawn through a hardware layer while it lasts.
            targetView.animate().alpha(alphaValue).setDuration(200L).withLayer().start();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN. Only key downs while focus is inside the card set the flag, and
        // this method never clears it; the event is always passed on to normal dispatch.
        if (event.getAction() == 0 && this.hasFocus()) {
            this.focusState.keyPressed = true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View selectedCard = this.getSelectedView();
        // The remembered view is tried first. The default descendant search runs only if that view
        // is missing or refuses focus, and the result is true if either step gave focus.
        if (!(selectedCard != null && selectedCard.requestFocus()) && !super.onRequestFocusInDescendants(direction, previouslyFocusedRect)) {
            return false;
        }
        return true;
    }
}
