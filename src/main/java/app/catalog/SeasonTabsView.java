/*
 * Two-column season and episode picker for TV. The left column is a season grid, and the right
 * column is a header row with a caps label and a focusable progress chip above an episode grid.
 * The constructor resolves colours, fonts and drawables from resources, builds both leanback grids
 * backed by ArrayObjectAdapters drawn by SeasonTabsPresenter, and precomputes the colour state
 * lists. Focus coming into the view goes to the episode grid when it has items and to the season
 * grid otherwise, both for direct requests and for upward focus searches.
 */
package app.catalog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import androidx.leanback.widget.VerticalGridView;

import java.util.ArrayList;

import ui.DimenUtils;

public final class SeasonTabsView extends LinearLayout {
    public final VerticalGridView seasonGrid;
    public final VerticalGridView episodeGrid;
    public final TextView labelView;
    public final TextView progressView;
    public final ArrayObjectAdapter seasonItems;
    public final ArrayObjectAdapter episodeItems;
    public Long selectedId;
    public kotlin.jvm.functions.Function2 onSeasonSelected;
    public kotlin.jvm.functions.Function0 provider;
    public boolean enabled;
    public final int normalColor;
    public final int accentColor;
    public final int selectedColor;
    public final int chipBackgroundColor;
    public final int dimColor;
    public final ColorStateList focusedChipTint;
    public final ColorStateList selectedChipTint;
    public final ColorStateList focusTint;
    public final ColorStateList dimTint;
    public final Typeface regularFont;
    public final Typeface mediumFont;
    public final Typeface boldFont;
    public final Drawable chipDrawable;

    public SeasonTabsView(Context context) {
        super(context);
        // provider starts as NoOpAction.INSTANCE so it has a value before any caller assigns one.
        this.provider = NoOpAction.INSTANCE;
        this.enabled = true;
        this.normalColor = colorOf(2131099849);
        // Kept local because only the progress chip's text colours below need it.
        int progressTextColor = colorOf(2131099861);
        this.chipBackgroundColor = colorOf(2131099847);
        this.selectedColor = colorOf(2131099858);
        this.accentColor = colorOf(2131099859);
        this.dimColor = colorOf(2131099860);
        this.regularFont = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296258);
        this.mediumFont = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296257);
        this.boldFont = androidx.core.content.res.ResourcesCompat.getFont(context, 2131296261);
        this.chipDrawable = context.getDrawable(2131231184);
        // The second argument to SeasonTabsPresenter is 1 for the season list and 0 for the
        // episode list; each adapter reaches its grid through an ItemBridgeAdapter.
        this.seasonItems = new ArrayObjectAdapter(new SeasonTabsPresenter(this, 1));
        this.episodeItems = new ArrayObjectAdapter(new SeasonTabsPresenter(this, 0));
        VerticalGridView seasonGridView = new VerticalGridView(context, null);
        seasonGridView.setContentDescription(context.getString(2131886546));
        seasonGridView.setVerticalSpacing(DimenUtils.dpToPx(context, 6));
        // With no item animator, changes to the list appear at once without animation.
        seasonGridView.setItemAnimator(null);
        final RecyclerView.LayoutManager lm = seasonGridView.getLayoutManager();
        final RecyclerView.LayoutManager grid = lm;
        // getLayoutManager can return null, so GridFocus is configured only when a layout manager
        // is present.
        if (grid != null) {
            GridFocus.setFocusOutAllowed(grid, true, true);
        }
        seasonGridView.setAdapter(new ItemBridgeAdapter(this.seasonItems));
        this.seasonGrid = seasonGridView;
        final TextView labelView = new TextView(context);
        labelView.setIncludeFontPadding(false); labelView.setMaxLines(1); labelView.setEllipsize(TextUtils.TruncateAt.END);
        labelView.setTypeface(this.boldFont);
        labelView.setTextSize(10.0f);
        labelView.setLetterSpacing(0.18f);
        labelView.setAllCaps(true);
        labelView.setTextColor(this.accentColor);
        this.labelView = labelView;
        final TextView progressView = new TextView(context);
        progressView.setIncludeFontPadding(false); progressView.setMaxLines(1); progressView.setEllipsize(TextUtils.TruncateAt.END);
        progressView.setTypeface(this.boldFont);
        progressView.setTextSize(10.0f);
        progressView.setFocusable(true);
        progressView.setFocusableInTouchMode(true);
        progressView.setClickable(true);
        progressView.setGravity(17);
        progressView.setPadding(DimenUtils.dpToPx(context, 10), 0, DimenUtils.dpToPx(context, 10), 0);
        // The 6 dp rounded chip background shows only while focused; null is passed as the second
        // drawable, so createStateDrawable supplies a transparent one for every other state.
        progressView.setBackground(createStateDrawable(this.createChipBackground(this.chipBackgroundColor, 6), null));
        // Text is normalColor while focused and progressTextColor otherwise.
        progressView.setTextColor(createFocusColorList(this.normalColor, progressTextColor));
        progressView.setOnClickListener(new SeasonTabsClickListener(0, this));
        this.progressView = progressView;
        VerticalGridView episodeGridView = new VerticalGridView(context, null);
        episodeGridView.setVerticalSpacing(DimenUtils.dpToPx(context, 3));
        episodeGridView.setItemAnimator(null);
        final RecyclerView.LayoutManager lm2 = episodeGridView.getLayoutManager();
        final RecyclerView.LayoutManager grid2 = lm2;
        if (grid2 != null) {
            GridFocus.setFocusOutAllowed(grid2, true, true);
        }
        episodeGridView.setAdapter(new ItemBridgeAdapter(this.episodeItems));
        this.episodeGrid = episodeGridView;
        // Orientation 0 is horizontal, placing the season grid and the right column side by side
        // inside 56 dp of padding at each end.
        this.setOrientation(0);
        final int horizontalPadding = DimenUtils.dpToPx(context, 56);
        this.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        // The season grid has a fixed 218 dp width and full height, since -1 is MATCH_PARENT.
        this.addView(this.seasonGrid, new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 218), -1));
        final LinearLayout rightColumn = new LinearLayout(context);
        rightColumn.setOrientation(1);
        final LinearLayout headerRow = new LinearLayout(context);
        headerRow.setOrientation(0);
        headerRow.setGravity(16);
        // Width 0 with weight 1 gives the label all the header width the chip does not take, so a
        // long label is ellipsized instead of pushing the chip out.
        final LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        labelParams.setMarginStart(DimenUtils.dpToPx(context, 10));
        headerRow.addView(this.labelView, labelParams);
        headerRow.addView(this.progressView, new LinearLayout.LayoutParams(-2, -1));
        // The header row is fixed at 26 dp; the episode grid below has height 0 with weight 1, so
        // it fills the remaining height after its 3 dp top margin.
        rightColumn.addView(headerRow, new LinearLayout.LayoutParams(-1, DimenUtils.dpToPx(context, 26)));
        final LinearLayout.LayoutParams episodeParams = new LinearLayout.LayoutParams(-1, 0, 1.0f);
        episodeParams.topMargin = DimenUtils.dpToPx(context, 3);
        rightColumn.addView(this.episodeGrid, episodeParams);
        // Width 0 with weight 1 lets the right column take the width left after the 218 dp season
        // grid and a 21 dp start margin.
        final LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, -1, 1.0f);
        rightParams.setMarginStart(DimenUtils.dpToPx(context, 21));
        this.addView(rightColumn, rightParams);
        // createStateColorList checks focused, then activated, then the default; focusedChipTint
        // shows normalColor when focused or activated and selectedColor otherwise, and
        // selectedChipTint shows accentColor otherwise.
        this.focusedChipTint = createStateColorList(this.normalColor, this.normalColor, this.selectedColor);
        this.selectedChipTint = createStateColorList(this.normalColor, this.normalColor, this.accentColor);
        this.focusTint = createFocusColorList(this.normalColor, this.selectedColor);
        this.dimTint = createFocusColorList(this.normalColor, this.accentColor);
    }

    public final int colorOf(final int id) {
        return this.getContext().getColor(id);
    }

    public final GradientDrawable createChipBackground(final int color, final int radiusDp) {
        final GradientDrawable drawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE; the radius is converted from dp to pixels with
        // this view's context.
        drawable.setShape(0);
        final Context context = this.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        drawable.setCornerRadius((float) DimenUtils.dpToPx(context, radiusDp));
        drawable.setColor(color);
        return drawable;
    }

    public static StateListDrawable createStateDrawable(final GradientDrawable selected, final GradientDrawable normal) {
        final StateListDrawable stateDrawable = new StateListDrawable();
        // 16842908 is android.R.attr.state_focused; a StateListDrawable uses the first matching
        // entry, so the focused drawable has to be added before the empty catch-all set.
        stateDrawable.addState(new int[] { 16842908 }, selected);
        final int[] array = new int[0];
        GradientDrawable default1;
        if (normal == null) {
            // Transparent fallback for the unfocused state
            default1 = new GradientDrawable();
            default1.setColor(0);
        }
        else {
            default1 = normal;
        }
        stateDrawable.addState(array, default1);
        return stateDrawable;
    }

    @Override
    public final boolean onRequestFocusInDescendants(final int direction, final Rect previouslyFocusedRect) {
        // The episode grid is chosen as soon as it holds at least one item; otherwise focus goes
        // to the season grid.
        final VerticalGridView targetGrid = (this.episodeItems.size() > 0) ? this.episodeGrid : this.seasonGrid;
        // If the chosen grid refuses focus, the normal LinearLayout search over all children runs
        // instead.
        return targetGrid.requestFocus(direction, previouslyFocusedRect) || super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public final void addFocusables(final ArrayList views, final int direction, final int focusableMode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(views, "views");
        // Only an upward search (33 is View.FOCUS_UP) coming from outside is redirected; it offers
        // just the chosen grid's focusables, so moving up into the view lands in a grid and not on
        // the progress chip.
        if (!this.hasFocus() && direction == 33) {
            ((this.episodeItems.size() > 0) ? this.episodeGrid : this.seasonGrid).addFocusables(views, direction, focusableMode);
        }
        else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    public static final ColorStateList createStateColorList(final int focusedColor, final int activatedColor, final int defaultColor) {
        // 16843518 is android.R.attr.state_activated; the empty set matches every state, so it
        // must stay last in the list.
        return new ColorStateList(new int[][] { { 16842908 }, { 16843518 }, new int[0] }, new int[] { focusedColor, activatedColor, defaultColor });
    }

    public static final ColorStateList createFocusColorList(final int focusedColor, final int defaultColor) {
        return new ColorStateList(new int[][] { { 16842908 }, new int[0] }, new int[] { focusedColor, defaultColor });
    }
}
