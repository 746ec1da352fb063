/*
 * Creates and binds leanback row views for catalog cards, choosing the view type from kind: poster
 * cards for kinds 2 and 3, and MediaCardView hero cards otherwise. Each bind first reads the
 * session token from the lazily resolved SessionManager2 and, when present, turns it into auth
 * headers for that card's image loads. Hero binding applies the row's style, texts, image, badge
 * logo, detail chips, progress and genre tags. It then diffs the action chip row against the row's
 * actions through the card's orderedViews and viewCache maps, both keyed by action id. All hero
 * cards share the presenter's FocusState, which createRowViewHolder must attach before bind reads
 * it.
 */
package app.catalog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.daldano.androidtv.ui.AsyncImageView;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import app.media.session.DrawableFactory;
import app.net.RequestHeaders;
import app.quicksilver.QuicksilverUtils;
import app.quicksilver.SessionManager2;
import app.ui.tasks.ActionDispatcher;
import ui.DimenUtils;
import focus.FocusState;
import widget.AutoSizeTextView;
import androidx.leanback.widget.RowPresenter;

/**
 * Binds {@link QuicksilverCardRow} items onto {@link MediaCardView}s.
 */
public final class QuicksilverCardPresenter extends androidx.leanback.widget.RowPresenter implements KoinComponent {

    /**
     * 2: poster cards of the browse grid; 3: poster cards of the home rows (both bind
     * {@link QuicksilverCard} onto {@link QuicksilverPosterCardView}); any other value: hero rows
     * ({@link QuicksilverCardRow} onto {@link MediaCardView}).
     */
    public final int kind;

    /**
     * Lazy built in the constructor and resolved at most once. Both bind paths cast its value to
     * SessionManager2 to read sessionToken, so the initializer must produce that type or binding
     * throws ClassCastException.
     */
    public final Object lazyViewModel;

    // One focus state shared by every card view this presenter creates.
    public final FocusState sharedState;

    public QuicksilverCardPresenter(int kind) {
        this.kind = kind;
        KoinLazyFunction initializer = new KoinLazyFunction(this, 6);
        // SYNCHRONIZED makes concurrent first reads wait for a single initializer run and share
        // its result.
        lazyViewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
        sharedState = new FocusState();
        // With no header presenter and the select effect off, leanback builds no row header and
        // applies no selection dimming to these cards.
        setHeaderPresenter(null);
        setSelectEffectEnabled(false);
    }

    @Override
    public final Koin getKoin() {
        // Returns the globally started Koin instance, so Koin must be started before the lazy
        // value is first read.
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    @Override
    public final RowPresenter.ViewHolder createRowViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Kind 2 poster cards match the parent width (-1), while kind 3 ones are a fixed 150dp
        // wide. Both wrap their content height (-2).
        if (kind == 2 || kind == 3) {
            QuicksilverPosterCardView posterCard = new QuicksilverPosterCardView(context);
            posterCard.setLayoutParams(new ViewGroup.LayoutParams(kind == 2 ? -1 : DimenUtils.dp(context, 150), -2));
            return new RowPresenter.ViewHolder(posterCard);
        }
        // Hero card: full width and 330dp tall until the first bind resizes it to its style's
        // height.
        MediaCardView mediaCardView = new MediaCardView(context);
        // Bind reads focusState.value and keyPressed without a null check, so the state must be
        // set here. Because it is shared, every hero card of this presenter reads and writes the
        // same remembered action id.
        FocusState focusState = this.sharedState;
        Intrinsics.checkNotNullParameter(focusState, "<set-?>");
        mediaCardView.focusState = focusState;
        Context contextRequireNonNull = mediaCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireNonNull, "getContext(...)");
        mediaCardView.setLayoutParams(new ViewGroup.LayoutParams(-1, DimenUtils.dp(contextRequireNonNull, 330)));
        return new RowPresenter.ViewHolder(mediaCardView);
    }

    @Override
    public final void onBindRowViewHolder(RowPresenter.ViewHolder viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Super runs first so leanback's own holder setup is done before the card-specific work.
        super.onBindRowViewHolder(viewHolder, item);
        View view = viewHolder.view;
        // The poster path needs both a QuicksilverPosterCardView and a QuicksilverCard item. Any
        // other pairing falls through to the MediaCardView check below.
        if (view instanceof QuicksilverPosterCardView && item instanceof QuicksilverCard) {
            // A null token, meaning no session, passes null headers to the poster bind.
            String posterToken = (String) ((SessionManager2) ((Lazy) this.lazyViewModel).getValue()).sessionToken.getValue();
            ((QuicksilverPosterCardView) view).bind((QuicksilverCard) item, posterToken != null ? QuicksilverUtils.INSTANCE.authHeaders(posterToken) : null);
            // A long press opens the card's menu (play, open, watched).
            view.setOnLongClickListener(new ui.listeners.LongClickHandler(1, item));
            return;
        }
        // Views of any other type are left unbound.
        MediaCardView mediaCardView = view instanceof MediaCardView ? (MediaCardView) view : null;
        if (mediaCardView == null) {
            return;
        }
        AsyncImageView imageView = mediaCardView.imageView;
        AutoSizeTextView overviewText = mediaCardView.overviewText;
        // Unchecked cast: a MediaCardView handed any item other than a QuicksilverCardRow throws
        // ClassCastException.
        QuicksilverCardRow quicksilverCardRow = (QuicksilverCardRow) item;
        // The token is read on every bind, so a new token applies from the next bind on. Null
        // means image requests go out without auth headers.
        String token = (String) ((SessionManager2) ((Lazy) this.lazyViewModel).getValue()).sessionToken.getValue();
        RequestHeaders headersAuthHeaders = null;
        if (token != null) {
            headersAuthHeaders = QuicksilverUtils.INSTANCE.authHeaders(token);
        }
        TextView detailsText = mediaCardView.currentTitle;
        TextView eyebrowText = mediaCardView.titleView;
        View bottomGuideline = mediaCardView.imageContainer;
        TextView ratingText = mediaCardView.ratingText;
        QuicksilverProgress quicksilverProgress = quicksilverCardRow.progressInfo;
        String subtitle = quicksilverCardRow.subtitle;
        List details = quicksilverCardRow.details;
        boolean hasBadge = quicksilverCardRow.hasBadge;
        String eyebrow = quicksilverCardRow.eyebrow;
        // The row's listener replaces the one left by any earlier bind of this reused view.
        mediaCardView.adapterListener = quicksilverCardRow.listener;
        QuicksilverStyle quicksilverStyle = quicksilverCardRow.layout;
        // Layout work runs only when the style object differs by reference from the last one bound
        // to this view. Rows sharing one style instance skip it. Example: a style with height 330
        // and logoHeight 120 sets the card to dp(330) and the guideline to dp(120).
        if (mediaCardView.owner != quicksilverStyle) {
            mediaCardView.owner = quicksilverStyle;
            ViewGroup.LayoutParams layoutParams = mediaCardView.getLayoutParams();
            // The card height changes only when layout params exist, which createRowViewHolder
            // sets for hero cards.
            if (layoutParams != null) {
                int height = quicksilverStyle.height;
                Context contextRequireNonNull = mediaCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull, "getContext(...)");
                layoutParams.height = DimenUtils.dp(contextRequireNonNull, height);
                mediaCardView.setLayoutParams(layoutParams);
            }
            ViewGroup.LayoutParams layoutParams2 = bottomGuideline.getLayoutParams();
            int logoHeight = quicksilverStyle.logoHeight;
            Context contextRequireNonNull2 = mediaCardView.getContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireNonNull2, "getContext(...)");
            layoutParams2.height = DimenUtils.dp(contextRequireNonNull2, logoHeight);
            bottomGuideline.setLayoutParams(layoutParams2);
            int titleSize = quicksilverStyle.titleSize;
            // Both branches set uniform auto-sizing from 24sp up to titleSize sp in 2sp steps; the
            // last argument 2 is TypedValue.COMPLEX_UNIT_SP. The lower branch only adds a null
            // check.
            if (Build.VERSION.SDK_INT >= 27) {
                overviewText.setAutoSizeTextTypeUniformWithConfiguration(24, titleSize, 2, 2);
            } else if (overviewText != null) {
                overviewText.setAutoSizeTextTypeUniformWithConfiguration(24, titleSize, 2, 2);
            }
            ratingText.setMaxLines(quicksilverStyle.maxLines);
        }
        eyebrowText.setText(eyebrow);
        // Visibility codes used throughout are 0 VISIBLE, 4 INVISIBLE and 8 GONE, so a blank
        // eyebrow collapses its line.
        eyebrowText.setVisibility(StringsKt.isBlank(eyebrow) ? 8 : 0);
        // The title goes into overviewText, which is the text shown in place of the image while no
        // backdrop is up.
        overviewText.setText(quicksilverCardRow.title);
        String imageUrl = quicksilverCardRow.imageUrl;
        // The image reloads only when the URL differs from the one last loaded into this view, so
        // rebinding the same row keeps the current image. hasBackdrop is reset so the title text
        // shows until it is set true again.
        if (!Intrinsics.areEqual(imageUrl, mediaCardView.loadedImageUrl)) {
            mediaCardView.loadedImageUrl = imageUrl;
            mediaCardView.hasBackdrop = false;
            // A null URL clears any pending load and the shown drawable, so a reused card does not
            // keep the previous row's image.
            if (imageUrl == null) {
                imageView.clear();
                imageView.setImageDrawable(null);
            } else {
                mediaCardView.imageView.load(imageUrl, null, null, 1.0d, 32, headersAuthHeaders, false, new ActionDispatcher(imageUrl, mediaCardView, 22));
            }
        } else if (mediaCardView.hasBackdrop) {
            Context contextRequireNonNull3 = mediaCardView.getContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireNonNull3, "getContext(...)");
            DrawableFactory.scaleImage(imageView, DimenUtils.dp(contextRequireNonNull3, 240), bottomGuideline.getLayoutParams().height);
        }
        // INVISIBLE keeps the image's space in the layout while the title text shows. The title
        // uses GONE while the image is up.
        imageView.setVisibility(mediaCardView.hasBackdrop ? 0 : 4);
        overviewText.setVisibility(mediaCardView.hasBackdrop ? 8 : 0);
        mediaCardView.logoContainer.setVisibility(hasBadge ? 0 : 8);
        // The logo reloads only while the badge shows, and then only when the backdrop URL changed
        // or the logo view holds no drawable. The fallback comes from
        // getDrawable(backdropFallbackId), so that id must name a drawable resource or the call
        // throws.
        if (hasBadge && (!Intrinsics.areEqual(quicksilverCardRow.backdropUrl, mediaCardView.backdropUrl) || mediaCardView.logoView.getDrawable() == null)) {
            String backdropUrl = quicksilverCardRow.backdropUrl;
            mediaCardView.backdropUrl = backdropUrl;
            mediaCardView.logoView.load(backdropUrl, quicksilverCardRow.backdropTag, mediaCardView.getContext().getDrawable(quicksilverCardRow.backdropFallbackId), 0.6666666666666666d, 16, headersAuthHeaders, true, null);
        }
        Context context3 = mediaCardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // One color serves highlighted text, the icon tint and the icon chip's text.
        int color = context3.getColor(2131099847);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Joins the detail chips with a spaced middle dot between them. Example: [TextChip
        // "Drama", HighlightedChip "98%", IconChip "4.5"] gives "Drama  ·  98%  ·  " followed by a
        // space carrying the icon and then "4.5". Here "98%", the icon and "4.5" take the color.
        Iterator it = details.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i2 = i + 1;
            // Overflow guard from an indexed loop: the index turns negative only after more than
            // Integer.MAX_VALUE chips.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            QuicksilverChip quicksilverChip = (QuicksilverChip) next;
            if (i > 0) {
                spannableStringBuilder.append((CharSequence) "  ·  ");
            }
            if (quicksilverChip instanceof TextChip) {
                spannableStringBuilder.append((CharSequence) ((TextChip) quicksilverChip).text);
            } else if (quicksilverChip instanceof HighlightedChip) {
                String text = ((HighlightedChip) quicksilverChip).text;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) text);
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after this chip does not
                // pick up its color.
                spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 33);
            } else {
                // Only TextChip, HighlightedChip and IconChip are handled. Any other subtype
                // throws NoWhenBranchMatchedException and aborts the bind.
                if (!(quicksilverChip instanceof IconChip)) {
                    throw new NoWhenBranchMatchedException();
                }
                // A missing drawable throws here. mutate gives this span its own drawable state,
                // so tinting it leaves other users of the same resource unchanged.
                Drawable drawable3 = context3.getDrawable(2131230986);
                if (drawable3 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Drawable drawableMutate2 = drawable3.mutate();
                Intrinsics.checkNotNullExpressionValue(drawableMutate2, "mutate(...)");
                drawableMutate2.setTint(color);
                int iDp = DimenUtils.dp(context3, 13);
                // The span draws with these bounds, a 13dp square.
                drawableMutate2.setBounds(0, 0, iDp, iDp);
                DrawableSpan drawableSpan = new DrawableSpan(drawableMutate2, DimenUtils.dp(context3, 3));
                int length2 = spannableStringBuilder.length();
                // The icon stands in for a single space character, so the span covers exactly that
                // one character before the chip text.
                spannableStringBuilder.append((CharSequence) " ");
                spannableStringBuilder.setSpan(drawableSpan, length2, spannableStringBuilder.length(), 33);
                String text2 = ((IconChip) quicksilverChip).text;
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(color);
                int length3 = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) text2);
                spannableStringBuilder.setSpan(foregroundColorSpan2, length3, spannableStringBuilder.length(), 33);
            }
            i = i2;
        }
        detailsText.setText(spannableStringBuilder);
        // An empty details list hides the line. A non-empty list shows it even when every chip
        // text is empty.
        detailsText.setVisibility(details.isEmpty() ? 8 : 0);
        ratingText.setText(subtitle);
        ratingText.setVisibility(StringsKt.isBlank(subtitle) ? 8 : 0);
        // A null progress hides the whole progress row and skips the updates below.
        mediaCardView.progressRow.setVisibility(quicksilverProgress == null ? 8 : 0);
        if (quicksilverProgress != null) {
            // Drawable levels run from 0 to 10000, so the fraction maps linearly: 0.25 gives 2500.
            // The int cast truncates, so 0.99995 gives 9999.
            mediaCardView.progressDrawable.setLevel((int) (quicksilverProgress.fraction * 10000));
            mediaCardView.progressLabel.setText(quicksilverProgress.label);
        }

        // Diff the chip views against the actions instead of rebuilding them, so focus is kept.
        Iterable iterable = quicksilverCardRow.actions;
        ViewGroup chipRow = mediaCardView.chipRow;
        HashMap viewCache = mediaCardView.viewCache;
        LinkedHashMap orderedViews = mediaCardView.orderedViews;
        // Capacity follows Kotlin's associate sizing, with at least 16 buckets.
        int iMapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        if (iMapCapacity < 16) {
            iMapCapacity = 16;
        }
        // Maps each new action id to its kind. With duplicate ids the later action wins.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(iMapCapacity);
        for (QuicksilverHeroAction quicksilverHeroAction : (Iterable<QuicksilverHeroAction>) iterable) {
            linkedHashMap2.put(Long.valueOf(quicksilverHeroAction.id), quicksilverHeroAction.kind);
        }
        // Stale ids are collected before anything is removed: those whose action is gone (get
        // returns null) or whose kind differs from the one cached when the chip was made. Removing
        // while walking the live key set would throw ConcurrentModificationException.
        Set setKeySet = orderedViews.keySet();
        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : (Iterable) setKeySet) {
            Long l = (Long) obj2;
            if (linkedHashMap2.get(l) != viewCache.get(l)) {
                arrayList.add(obj2);
            }
        }
        // Each stale chip is dropped from both maps and from the row. If it held focus, a flag is
        // set so focus moves to the card's selected view below.
        Iterator it2 = arrayList.iterator();
        boolean z3 = false;
        while (it2.hasNext()) {
            long jLongValue = ((Number) it2.next()).longValue();
            viewCache.remove(Long.valueOf(jLongValue));
            View view2 = (View) orderedViews.remove(Long.valueOf(jLongValue));
            if (view2 != null) {
                if (view2.isFocused()) {
                    z3 = true;
                }
                chipRow.removeView(view2);
            }
        }
        int i3 = 0;
        // The second pass walks the actions in order, creating missing chips and then putting each
        // chip at its action's index.
        for (Object obj3 : iterable) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            QuicksilverHeroAction quicksilverHeroAction2 = (QuicksilverHeroAction) obj3;
            long id = quicksilverHeroAction2.id;
            String label = quicksilverHeroAction2.label;
            IconStyle style = quicksilverHeroAction2.kind;
            Number icon = quicksilverHeroAction2.icon;
            Long lValueOf = Long.valueOf(id);
            View view3 = (View) orderedViews.get(lValueOf);
            IconStyle iconStyle2 = IconStyle.Icon;
            // The new chip's kind is cached so a later bind that changes the kind replaces the
            // view through the stale check above.
            if (view3 == null) {
                viewCache.put(Long.valueOf(id), style);
                int color2 = mediaCardView.getContext().getColor(2131099849);
                IconStyle iconStyle3 = IconStyle.Primary;
                ColorStateList colorStateListValueOf;
                // Primary chips use color2 in every state. Other chips use color2 when focused and
                // the card's focusedColor otherwise.
                if (style == iconStyle3) {
                    colorStateListValueOf = ColorStateList.valueOf(color2);
                } else {
                    colorStateListValueOf = new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[0]}, new int[]{color2, mediaCardView.focusedColor});
                }
                Intrinsics.checkNotNull(colorStateListValueOf);
                // Icon actions become a centered ImageView. Every other kind becomes a
                // single-line, capitalised, ellipsized TextView.
                if (style == iconStyle2) {
                    ImageView imageView2 = new ImageView(mediaCardView.getContext());
                    view3 = imageView2;
                    imageView2.setScaleType(ImageView.ScaleType.CENTER);
                    imageView2.setImageTintList(colorStateListValueOf);
                } else {
                    TextView textView = new TextView(mediaCardView.getContext());
                    view3 = textView;
                    textView.setIncludeFontPadding(false);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    Context contextRequireNonNull6 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull6, "getContext(...)");
                    textView.setMaxWidth(DimenUtils.dp(contextRequireNonNull6, 300));
                    textView.setTypeface(mediaCardView.titleFont);
                    textView.setAllCaps(true);
                    textView.setLetterSpacing(0.1f);
                    textView.setTextSize(17.0f);
                    // Gravity 17 is Gravity.CENTER.
                    textView.setGravity(17);
                    Context contextRequireNonNull7 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull7, "getContext(...)");
                    textView.setCompoundDrawablePadding(DimenUtils.dp(contextRequireNonNull7, 8));
                    textView.setTextColor(colorStateListValueOf);
                    textView.setCompoundDrawableTintList(colorStateListValueOf);
                    Context contextRequireNonNull8 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull8, "getContext(...)");
                    int iDp2 = DimenUtils.dp(contextRequireNonNull8, 5);
                    // Start padding is 5dp plus 22dp for Primary or 20dp otherwise, and end
                    // padding is 5dp plus 22dp. A Primary chip therefore gets 27dp on both sides,
                    // and any other text chip 25dp start and 27dp end.
                    int i5 = style == iconStyle3 ? 22 : 20;
                    Context contextRequireNonNull9 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull9, "getContext(...)");
                    int iDp3 = DimenUtils.dp(contextRequireNonNull9, i5) + iDp2;
                    Context contextRequireNonNull10 = textView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull10, "getContext(...)");
                    textView.setPaddingRelative(iDp3, 0, iDp2 + DimenUtils.dp(contextRequireNonNull10, 22), 0);
                }
                view3.setFocusable(true);
                view3.setFocusableInTouchMode(true);
                view3.setClickable(true);
                Context contextRequireNonNull11 = view3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull11, "getContext(...)");
                view3.setBackground(DrawableFactory.createBackground(contextRequireNonNull11, style));
                // The listeners capture the action id rather than the index, so they stay correct
                // when the chip moves.
                view3.setOnClickListener(new ClickListener(mediaCardView, id));
                view3.setOnFocusChangeListener(new FocusScaleListener(mediaCardView, id));
                // The view is only recorded here; its place in chipRow is set further down.
                orderedViews.put(lValueOf, view3);
            }
            View view4 = view3;
            // Label and icon are reapplied on every bind, reused chips included. The icon id kept
            // in the view tag skips reloading an unchanged icon, and a null icon removes the
            // drawable.
            if (view4 instanceof TextView) {
                TextView textView2 = (TextView) view4;
                textView2.setText(label);
                if (!Intrinsics.areEqual(textView2.getTag(), icon)) {
                    textView2.setTag(icon);
                    Drawable drawable = null;
                    if (icon != null) {
                        int iconId = icon.intValue();
                        Context contextRequireNonNull12 = mediaCardView.getContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireNonNull12, "getContext(...)");
                        Drawable drawable4 = contextRequireNonNull12.getDrawable(iconId);
                        if (drawable4 != null) {
                            drawable = drawable4.mutate();
                            if (drawable != null) {
                                // 14dp icon beside text; icon-only chips use 18dp below.
                                int iDp4 = DimenUtils.dp(contextRequireNonNull12, 14);
                                drawable.setBounds(0, 0, iDp4, iDp4);
                            }
                        }
                    }
                    textView2.setCompoundDrawablesRelative(drawable, null, null, null);
                }
            } else if (view4 instanceof ImageView) {
                ImageView imageView3 = (ImageView) view4;
                imageView3.setContentDescription(label);
                if (!Intrinsics.areEqual(imageView3.getTag(), icon)) {
                    imageView3.setTag(icon);
                    Drawable drawable = null;
                    if (icon != null) {
                        int iconId = icon.intValue();
                        Context contextRequireNonNull13 = mediaCardView.getContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireNonNull13, "getContext(...)");
                        Drawable drawable5 = contextRequireNonNull13.getDrawable(iconId);
                        if (drawable5 != null) {
                            drawable = drawable5.mutate();
                            if (drawable != null) {
                                int iDp5 = DimenUtils.dp(contextRequireNonNull13, 18);
                                drawable.setBounds(0, 0, iDp5, iDp5);
                            }
                        }
                    }
                    imageView3.setImageDrawable(drawable);
                }
            }
            // Places each chip at its action's index, detaching a view found elsewhere and
            // reinserting it. Example: children [B, A] and actions [A, B]; at index 0, A is moved
            // there to give [A, B], and index 1 already holds B.
            if (chipRow.getChildAt(i3) != view4) {
                if (view4.getParent() != null) {
                    chipRow.removeView(view4);
                }
                int size;
                // Icon chips are 50dp square. Text chips wrap their width at 50dp height, and each
                // chip gets a 4dp end margin.
                if (style == iconStyle2) {
                    Context contextRequireNonNull14 = mediaCardView.getContext();
                    Intrinsics.checkNotNullExpressionValue(contextRequireNonNull14, "getContext(...)");
                    size = DimenUtils.dp(contextRequireNonNull14, 50);
                } else {
                    size = -2;
                }
                Context contextRequireNonNull15 = mediaCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull15, "getContext(...)");
                ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(size, DimenUtils.dp(contextRequireNonNull15, 50));
                Context contextRequireNonNull16 = mediaCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull16, "getContext(...)");
                layoutParams3.setMarginEnd(DimenUtils.dp(contextRequireNonNull16, 4));
                chipRow.addView(view4, i3, layoutParams3);
            }
            i3 = i4;
        }
        // A remembered focus id that is no longer among the actions is cleared, so focus is not
        // restored to a removed chip.
        int iCollectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
        ArrayList arrayList2 = new ArrayList(iCollectionSizeOrDefault);
        for (QuicksilverHeroAction quicksilverHeroAction3 : (Iterable<QuicksilverHeroAction>) iterable) {
            arrayList2.add(Long.valueOf(quicksilverHeroAction3.id));
        }
        if (!CollectionsKt.contains((Iterable) CollectionsKt.toSet(arrayList2), (Long) mediaCardView.focusState.value)) {
            mediaCardView.focusState.value = null;
        }
        Collection collectionValues = orderedViews.values();
        Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
        Iterable iterable3 = (Iterable) collectionValues;
        boolean z4 = false;
        // Becomes true when any chip of this card currently holds focus.
        if (!((Collection) iterable3).isEmpty()) {
            Iterator it4 = iterable3.iterator();
            while (it4.hasNext()) {
                if (((View) it4.next()).isFocused()) {
                    z4 = true;
                    break;
                }
            }
        }
        // This case covers a chip holding focus while no key is pressed and the first chip is not
        // the focused one. The remembered id is then cleared and focus is requested again below.
        boolean z5 = !mediaCardView.focusState.keyPressed && z4;
        View childAt = chipRow.getChildAt(0);
        boolean z6 = z5 && childAt != null && !childAt.isFocused();
        if (z6) {
            mediaCardView.focusState.value = null;
        }
        // Focus goes to the card's selected view in three cases: the card itself had focus, a
        // focused chip was just removed, or the case above applies.
        if (mediaCardView.isFocused() || z3 || z6) {
            View selectedView = mediaCardView.getSelectedView();
            if (selectedView != null) {
                selectedView.requestFocus();
            }
        }

        // Genre tag pills are rebuilt only when the list differs by equals from the one stored in
        // the row's tag, so rebinding an equal list keeps the existing pills.
        LinearLayout linearLayout2 = mediaCardView.genreRow;
        Object tags = quicksilverCardRow.tags;
        Typeface bodyFont = mediaCardView.bodyFont;
        linearLayout2.setVisibility(((List) tags).isEmpty() ? 8 : 0);
        if (!Intrinsics.areEqual(linearLayout2.getTag(), tags)) {
            linearLayout2.setTag(tags);
            linearLayout2.removeAllViews();
            // Each pill has 9sp capitalised single-line text, a 1dp stroked background, 7dp
            // horizontal and 4dp vertical padding, and a 6dp gap after it.
            for (Object tag : (Iterable) tags) {
                String str7 = (String) tag;
                TextView textView3 = new TextView(linearLayout2.getContext());
                textView3.setIncludeFontPadding(false);
                textView3.setEllipsize(TextUtils.TruncateAt.END);
                textView3.setText(str7);
                textView3.setTypeface(bodyFont);
                textView3.setTextSize(9.0f);
                textView3.setLetterSpacing(0.08f);
                textView3.setAllCaps(true);
                textView3.setMaxLines(1);
                textView3.setTextColor(textView3.getContext().getColor(2131099861));
                Context contextRequireNonNull17 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull17, "getContext(...)");
                GradientDrawable gradientDrawableCreateStrokeDrawable = DrawableFactory.createStrokeDrawable(0, DimenUtils.dp(contextRequireNonNull17, 4));
                Context contextRequireNonNull18 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull18, "getContext(...)");
                gradientDrawableCreateStrokeDrawable.setStroke(DimenUtils.dp(contextRequireNonNull18, 1), textView3.getContext().getColor(2131099852));
                textView3.setBackground(gradientDrawableCreateStrokeDrawable);
                Context contextRequireNonNull19 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull19, "getContext(...)");
                int iDp6 = DimenUtils.dp(contextRequireNonNull19, 7);
                Context contextRequireNonNull20 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull20, "getContext(...)");
                int iDp7 = DimenUtils.dp(contextRequireNonNull20, 4);
                Context contextRequireNonNull21 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull21, "getContext(...)");
                int iDp8 = DimenUtils.dp(contextRequireNonNull21, 7);
                Context contextRequireNonNull22 = textView3.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull22, "getContext(...)");
                textView3.setPadding(iDp6, iDp7, iDp8, DimenUtils.dp(contextRequireNonNull22, 4));
                ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(-2, -2);
                Context contextRequireNonNull23 = linearLayout2.getContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireNonNull23, "getContext(...)");
                layoutParams4.setMarginEnd(DimenUtils.dp(contextRequireNonNull23, 6));
                linearLayout2.addView(textView3, layoutParams4);
            }
        }
    }

    @Override
    public final void onRowViewSelected(RowPresenter.ViewHolder viewHolder, boolean z) {
        super.onRowViewSelected(viewHolder, z);
        // Only the transition to selected shows the card content; deselection leaves it as it is.
        if (z) {
            View v = viewHolder.view;
            MediaCardView mediaCardView = v instanceof MediaCardView ? (MediaCardView) v : null;
            if (mediaCardView != null) {
                mediaCardView.setContentVisible(true);
            }
        }
    }

    /**
     * Left empty so the chip views, their maps, the tags and the loaded URLs stay on the card for
     * the next bind to diff against.
     */
    @Override
    public final void onUnbindRowViewHolder(RowPresenter.ViewHolder viewHolder) {
    }
}
