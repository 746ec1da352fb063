/*
 * Builds the tonight row: a wide card on the left and a fixed column of two hero views on the
 * right. The card holds a cover image, a fading scrim and a text column with a kicker, an
 * auto-sized title, a meta line with an icon, a progress bar and label, and two buttons. Each
 * focus target is tied to a TonightItemKey: the buttons to PlayKey and SecondaryKey, and the hero
 * views to the NextEpisodeKey entries in items. findViewFor turns the stored selected key back
 * into a view, and onRequestFocusInDescendants sends focus entering the row to that view or to the
 * play button.
 */
package app.home;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.daldano.androidtv.ui.AsyncImageView;

import app.callbacks.DefaultCallback;
import app.catalog.IconStyle;
import app.media.session.DrawableFactory;
import app.support.TextSizing;
import ui.DimenUtils;
import widget.AutoSizeTextView;

public final class TonightView extends LinearLayout {
   public final TextView kickerView;
   public final TextView metaView;
   public final LinearLayout listColumn;
   public final TextView secondaryButton;
   public final AutoSizeTextView titleView;
   public final FrameLayout imageContainer;
   public final Typeface typeface;
   public final TextView detailView;
   /**
    * Exactly two hero views are created in the constructor; the n-th NextEpisodeKey found in items
    * maps to the n-th of them.
    */
   public final ArrayList itemViews;
   public final AsyncImageView image;
   /**
    * Read by createButton as the secondary button's fallback colour, and also used for the title
    * and the progress track.
    */
   public final int textColor;
   /**
    * The key whose view should get focus when the row regains it; null makes findViewFor return
    * null, so focus goes to the play button.
    */
   public TonightItemKey selected;
   public String tag;
   public final TextView progressLabel;
   public final LayerDrawable progressDrawable;
   public final LinearLayout progressRow;
   public final TextView primaryButton;
   /**
    * Starts as an empty list; findViewFor casts it to Iterable and counts only its NextEpisodeKey
    * elements.
    */
   public Object items;
   /**
    * Both actions are public and reassignable, and start as DefaultCallback instances.
    */
   public kotlin.jvm.functions.Function1 secondaryAction;
   public kotlin.jvm.functions.Function1 primaryAction;

   public TonightView(Context context) {
      super(context);
      // textColor and typeface must be set before createButton runs further down, because
      // createButton reads both.
      this.textColor = context.getColor(2131099858);
      int dimColor = context.getColor(2131099861);
      int accentColor = context.getColor(2131099847);
      this.typeface = ResourcesCompat.getFont(context, 2131296257);
      Typeface metaFont = ResourcesCompat.getFont(context, 2131296261);
      Typeface bodyFont = ResourcesCompat.getFont(context, 2131296260);
      this.items = EmptyList.INSTANCE;
      this.primaryAction = new DefaultCallback(15);
      this.secondaryAction = new DefaultCallback(16);
      AsyncImageView imageView = new AsyncImageView(context, null, 6);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setAllowRgb565(false);
      this.image = imageView;
      TextView kicker = this.createTextView(10.0F, metaFont, accentColor);
      kicker.setLetterSpacing(0.22F);
      kicker.setAllCaps(true);
      this.kickerView = kicker;
      AutoSizeTextView title = new AutoSizeTextView(context, null);
      title.setTypeface(this.typeface);
      title.setIncludeFontPadding(false);
      title.setAllCaps(true);
      title.setLetterSpacing(0.02F);
      title.setMaxLines(2);
      title.setEllipsize(TextUtils.TruncateAt.END);
      title.setGravity(8388691);
      title.setLineSpacing(0.0F, 0.86F);
      title.setTextColor(this.textColor);
      // On SDK 27 and later the 22 to 46 range goes through TextSizing; older levels use the
      // view's uniform configuration with the same bounds and a step of 2.
      if (Build.VERSION.SDK_INT >= 27) {
         TextSizing.setAutoSizeRange(title, 22, 46);
      } else {
         title.setAutoSizeTextTypeUniformWithConfiguration(22, 46, 2, 2);
      }

      this.titleView = title;
      this.metaView = this.createTextView(12.0F, bodyFont, dimColor);
      TextView detail = this.createTextView(12.0F, metaFont, accentColor);
      Drawable icon = context.getDrawable(2131230986);
      Drawable tintedIcon;
      // mutate gives this drawable its own state, so the accent tint does not change other users
      // of the same resource. A missing resource leaves the detail line without an icon.
      if (icon != null && (tintedIcon = icon.mutate()) != null) {
         tintedIcon.setTint(accentColor);
         // setCompoundDrawablesRelative draws with the drawable's existing bounds, so the icon is
         // sized here to 12 dp square.
         int s = DimenUtils.dpToPx(context, 12);
         tintedIcon.setBounds(0, 0, s, s);
      } else {
         tintedIcon = null;
      }

      detail.setCompoundDrawablesRelative(tintedIcon, null, null, null);
      detail.setCompoundDrawablePadding(DimenUtils.dpToPx(context, 3));
      this.detailView = detail;
      // The track is textColor with its alpha set to 46 of 255, about 18 percent, so the
      // full-accent fill stands out over it.
      GradientDrawable track = DrawableFactory.createRoundedDrawable(ColorUtils.setAlphaComponent(this.textColor, 46), DimenUtils.dpToPx(context, 2));
      GradientDrawable fill = DrawableFactory.createRoundedDrawable(accentColor, DimenUtils.dpToPx(context, 2));
      // The fill layer is clipped horizontally to show progress.
      Drawable[] layers = new Drawable[]{track, new ClipDrawable(fill, 8388611, 1)};
      this.progressDrawable = new LayerDrawable(layers);
      this.progressLabel = this.createTextView(11.0F, bodyFont, context.getColor(2131099859));
      LinearLayout row = new LinearLayout(context);
      row.setOrientation(0);
      row.setGravity(16);
      View bar = new View(context);
      bar.setBackground(this.progressDrawable);
      int width = DimenUtils.dpToPx(context, 160);
      int height = DimenUtils.dpToPx(context, 4);
      row.addView(bar, new LinearLayout.LayoutParams(width, height));
      ViewGroup.MarginLayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
      labelParams.setMarginStart(DimenUtils.dpToPx(context, 10));
      row.addView(this.progressLabel, labelParams);
      this.progressRow = row;
      // Each button is tied to its singleton key, which its click and focus listeners receive and
      // which findViewFor maps back to it.
      this.primaryButton = this.createButton(IconStyle.Primary, PlayKey.INSTANCE);
      this.secondaryButton = this.createButton(IconStyle.Secondary, SecondaryKey.INSTANCE);
      this.imageContainer = new FrameLayout(context);
      LinearLayout column = new LinearLayout(context);
      column.setOrientation(1);
      this.listColumn = column;
      ArrayList heroViews = new ArrayList(2);

      // The count of 2 fixes how many next-up entries can have a view; findViewFor returns null
      // for any later NextEpisodeKey.
      for (int i = 0; i < 2; i++) {
         heroViews.add(new TonightHeroView(context));
      }

      this.itemViews = heroViews;
      this.setOrientation(0);
      this.setClipChildren(false);
      this.setClipToPadding(false);
      this.setDescendantFocusability(262144);
      this.setFocusable(false);
      int horizontal = DimenUtils.dpToPx(context, 56);
      this.setPaddingRelative(horizontal, DimenUtils.dpToPx(context, 4), horizontal, DimenUtils.dpToPx(context, 8));
      FrameLayout container = this.imageContainer;
      container.setBackground(DrawableFactory.createRoundedDrawable(context.getColor(2131099853), DimenUtils.dpToPx(context, 12)));
      // Clipping to the outline keeps the image and scrim inside the rounded background shape.
      container.setClipToOutline(true);
      container.setClipChildren(false);
      container.setFocusable(false);
      container.addView(this.image, new FrameLayout.LayoutParams(-1, -1));
      View scrim = new View(context);
      int scrimColor = context.getColor(2131099853);
      // The scrim fades left to right from solid scrimColor, through alpha 208, to fully
      // transparent, so the left side where the text column sits is covered most.
      GradientDrawable scrimDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{scrimColor, ColorUtils.setAlphaComponent(scrimColor, 208), 0});
      scrim.setBackground(scrimDrawable);
      container.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
      LinearLayout content = new LinearLayout(context);
      content.setOrientation(1);
      content.setClipChildren(false);
      content.setClipToPadding(false);
      content.addView(this.kickerView, new LinearLayout.LayoutParams(-1, -2));
      // The fixed 92 dp height bounds the title, so auto-sizing fits long titles into two lines at
      // a smaller size instead of growing the card.
      int titleHeight = DimenUtils.dpToPx(context, 92);
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, titleHeight);
      titleParams.topMargin = DimenUtils.dpToPx(context, 2);
      content.addView(this.titleView, titleParams);
      LinearLayout metaRow = new LinearLayout(context);
      metaRow.setOrientation(0);
      metaRow.setGravity(16);
      metaRow.addView(this.metaView, new LinearLayout.LayoutParams(-2, -2));
      ViewGroup.MarginLayoutParams detailParams = new LinearLayout.LayoutParams(-2, -2);
      detailParams.setMarginStart(DimenUtils.dpToPx(context, 10));
      metaRow.addView(this.detailView, detailParams);
      LinearLayout.LayoutParams metaRowParams = new LinearLayout.LayoutParams(-1, -2);
      metaRowParams.topMargin = DimenUtils.dpToPx(context, 6);
      content.addView(metaRow, metaRowParams);
      LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(-2, -2);
      progressParams.topMargin = DimenUtils.dpToPx(context, 10);
      content.addView(this.progressRow, progressParams);
      LinearLayout buttonRow = new LinearLayout(context);
      buttonRow.setOrientation(0);
      buttonRow.setClipChildren(false);
      buttonRow.setClipToPadding(false);
      int primaryHeight = DimenUtils.dpToPx(context, 44);
      ViewGroup.MarginLayoutParams primaryParams = new LinearLayout.LayoutParams(-2, primaryHeight);
      primaryParams.setMarginEnd(DimenUtils.dpToPx(context, 6));
      buttonRow.addView(this.primaryButton, primaryParams);
      int secondaryHeight = DimenUtils.dpToPx(context, 44);
      buttonRow.addView(this.secondaryButton, new LinearLayout.LayoutParams(-2, secondaryHeight));
      LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(-2, -2);
      buttonRowParams.topMargin = DimenUtils.dpToPx(context, 8);
      // The negative start margin pulls the button row back by the same 5 dp that is added to each
      // button's padding.
      buttonRowParams.setMarginStart(-DimenUtils.dpToPx(context, 5));
      content.addView(buttonRow, buttonRowParams);
      int textWidth = DimenUtils.dpToPx(context, 420);
      // The text column is 420 dp wide and sits 28 dp in from the card's start edge, drawn on top
      // of the image and scrim added before it.
      ViewGroup.MarginLayoutParams contentParams = new FrameLayout.LayoutParams(textWidth, -2, 8388627);
      contentParams.setMarginStart(DimenUtils.dpToPx(context, 28));
      container.addView(content, contentParams);
      int heroHeight = DimenUtils.dpToPx(context, 232);
      // Zero width with weight 1 lets the card take whatever width is left after the 300 dp list
      // column and its 16 dp margin.
      this.addView(this.imageContainer, new LinearLayout.LayoutParams(0, heroHeight, 1.0F));
      int size = this.itemViews.size();
      int index = 0;
      int position = 0;

      while (position < size) {
         Object item = this.itemViews.get(position);
         position++;
         int nextIndex = index + 1;
         // index can only turn negative after integer overflow, and then this throws instead of
         // placing the view.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         TonightHeroView heroView = (TonightHeroView) item;
         ViewGroup group = this.listColumn;
         // Only views after the first get a 14 dp top margin. Each has zero height and weight 1,
         // so with two views the 232 dp column splits into 109 dp each after the single gap.
         LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(-1, 0, 1.0F);
         if (index > 0) {
            itemParams.topMargin = DimenUtils.dpToPx(context, 14);
         }

         group.addView(heroView, itemParams);
         index = nextIndex;
      }

      int listWidth = DimenUtils.dpToPx(context, 300);
      int listHeight = DimenUtils.dpToPx(context, 232);
      ViewGroup.MarginLayoutParams listParams = new LinearLayout.LayoutParams(listWidth, listHeight);
      listParams.setMarginStart(DimenUtils.dpToPx(context, 16));
      this.addView(this.listColumn, listParams);
   }

   public final TextView createButton(IconStyle style, TonightItemKey key) {
      // Primary buttons show the accent colour in every state. Other styles use accent for the
      // first listed state and textColor otherwise, because a ColorStateList picks the first state
      // set that matches and the empty set matches all.
      int accent = this.getContext().getColor(2131099849);
      ColorStateList textColor;
      if (style == IconStyle.Primary) {
         textColor = ColorStateList.valueOf(accent);
      } else {
         textColor = new ColorStateList(new int[][]{new int[]{16842908}, new int[0]}, new int[]{accent, this.textColor});
      }

      TextView button = new TextView(this.getContext());
      button.setIncludeFontPadding(false);
      button.setMaxLines(1);
      button.setEllipsize(TextUtils.TruncateAt.END);
      button.setTypeface(this.typeface);
      button.setAllCaps(true);
      button.setLetterSpacing(0.1F);
      button.setTextSize(15.0F);
      button.setGravity(17);
      button.setTextColor(textColor);
      int inset = DimenUtils.dpToPx(button.getContext(), 5);
      // Start and end padding are each 20 dp plus the 5 dp inset, 25 dp in total.
      int paddingStart = DimenUtils.dpToPx(button.getContext(), 20) + inset;
      button.setPaddingRelative(paddingStart, 0, DimenUtils.dpToPx(button.getContext(), 20) + inset, 0);
      button.setFocusable(true);
      button.setFocusableInTouchMode(true);
      button.setClickable(true);
      button.setBackground(DrawableFactory.createButtonBackground(button.getContext(), style));
      button.setOnClickListener(new TonightClickListener(this, key, 0));
      button.setOnFocusChangeListener(new TonightFocusListener(this, key, 0));
      return button;
   }

   public final TextView createTextView(float textSize, Typeface typeface, int color) {
      TextView view = new TextView(this.getContext());
      view.setTypeface(typeface);
      view.setTextSize(textSize);
      view.setIncludeFontPadding(false);
      view.setMaxLines(1);
      view.setEllipsize(TextUtils.TruncateAt.END);
      view.setTextColor(color);
      return view;
   }

   // Returns the view showing the given key, or null when it is absent or hidden.
   public final View findViewFor(TonightItemKey key) {
      // PlayKey maps to the play button with no visibility check, unlike the other keys.
      if (Intrinsics.areEqual(key, PlayKey.INSTANCE)) {
         return this.primaryButton;
      }

      if (Intrinsics.areEqual(key, SecondaryKey.INSTANCE)) {
         View view = this.secondaryButton;
         if (view.getVisibility() == 0) {
            return view;
         }
      } else if (key instanceof NextEpisodeKey) {
         // Only NextEpisodeKey entries count. With items [Play, Next(5), Secondary, Next(9)],
         // Next(9) has index 1 and maps to the second hero view, while a key not in items gives
         // index -1 and getOrNull returns null.
         Object current = this.items;
         ArrayList nextKeys = new ArrayList();

         for (Iterator iterator = ((Iterable) current).iterator(); iterator.hasNext();) {
            Object element = iterator.next();
            if (element instanceof NextEpisodeKey) {
               nextKeys.add(element);
            }
         }

         View view = (TonightHeroView) CollectionsKt.getOrNull(this.itemViews, nextKeys.indexOf(key));
         if (view != null && view.getVisibility() == 0) {
            return view;
         }
      } else if (key != null) {
         throw new NoWhenBranchMatchedException();
      }

      return null;
   }

   // Restores focus to the selected item, falling back to the play button.
   @Override
   public final boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
      // selected may be null or point to a hidden view, in which case findViewFor gives null and
      // the play button is used.
      View target = this.findViewFor(this.selected);
      if (target == null) {
         target = this.primaryButton;
      }

      // If the chosen view refuses focus, the default search over the children runs instead.
      return target.requestFocus() || super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
   }
}
