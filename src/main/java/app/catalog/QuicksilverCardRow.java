/*
 * Immutable carrier of one hero card's content and its action listener for
 * QuicksilverCardPresenter. The constructor rejects only a null eyebrow, title or actions. The
 * presenter reads details, subtitle and tags without null checks.
 */
package app.catalog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row item holding everything {@link QuicksilverCardPresenter} binds onto a card.
 */
public final class QuicksilverCardRow extends androidx.leanback.widget.Row {
  public final QuicksilverStyle layout;
  public final String eyebrow;
  public final String title;
  public final List details;
  public final String subtitle;
  public final String imageUrl;
  public final String backdropUrl;
  public final String backdropTag;
  /**
   * Drawable resource id for the logo fallback, which the presenter passes to getDrawable.
   */
  public final int backdropFallbackId;
  public final boolean hasBadge;
  /**
   * Null hides the card's progress row.
   */
  public final QuicksilverProgress progressInfo;
  public final List actions;
  /**
   * Typed Object but always a List from the constructor. The presenter casts it back and compares
   * it by equals to decide whether to rebuild the tag pills.
   */
  public final Object tags;
  public final Function1 listener;

  public QuicksilverCardRow(QuicksilverStyle layout, String eyebrow, String title, List details, String subtitle,
      String imageUrl, String backdropUrl, String backdropTag, int backdropFallbackId, boolean hasBadge,
      QuicksilverProgress progressInfo, List actions, List tags, Function1 listener) {
    super();
    Intrinsics.checkNotNullParameter(eyebrow, "eyebrow");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(actions, "actions");
    this.layout = layout;
    this.eyebrow = eyebrow;
    this.title = title;
    this.details = details;
    this.subtitle = subtitle;
    this.imageUrl = imageUrl;
    this.backdropUrl = backdropUrl;
    this.backdropTag = backdropTag;
    this.backdropFallbackId = backdropFallbackId;
    this.hasBadge = hasBadge;
    this.progressInfo = progressInfo;
    this.actions = actions;
    this.tags = tags;
    this.listener = listener;
  }

  /** The displayed values of this row, without the listener. */
  public final List contentList() {
    // Returns thirteen values in a fixed order. The listener is left out, so rows with equal
    // content but different listeners give equal lists.
    return CollectionsKt.listOf(this.layout, this.eyebrow, this.title, this.details, this.subtitle, this.imageUrl, this.backdropUrl, this.backdropTag, Integer.valueOf(this.backdropFallbackId), Boolean.valueOf(this.hasBadge), this.progressInfo, this.actions, this.tags);
  }
}
