/*
 * Immutable value describing one catalog card: its texts, shape, placeholder, image and blur hash,
 * aspect ratio, progress, played flag, backing CatalogEntry, sort title, info and badges. The
 * second constructor fixes the shape to Poster and uses a bitmask to replace some arguments with
 * defaults before delegating to the full constructor. equals, hashCode and toString cover all
 * thirteen fields, so two cards are equal only when every field matches.
 */
package app.catalog;

import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class QuicksilverCard {
    public final CardBadges badges;
    public final String blurHash;
    public final String imageUrl;
    public final QuicksilverCardInfo info;
    public final CatalogEntry item;
    public final String sortTitle;
    public final CardShape shape;
    public final String subtitle;
    public final int progressPercent;
    public final boolean played;
    public final String title;
    /**
     * Compared with Double.compare in equals, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public final double aspectRatio;
    public final int placeholder;

    public QuicksilverCard(String title, String subtitle, CardShape shape, int placeholder, String imageUrl, String blurHash, double aspectRatio, int progressPercent, boolean played, CatalogEntry item, String sortTitle, QuicksilverCardInfo info, CardBadges badges) {
        // title, shape, item and badges must be non-null; hashCode dereferences all four without a
        // null check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(shape, "shape");
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(badges, "badges");
        this.title = title;
        this.subtitle = subtitle;
        this.shape = shape;
        this.placeholder = placeholder;
        this.imageUrl = imageUrl;
        this.blurHash = blurHash;
        this.aspectRatio = aspectRatio;
        this.progressPercent = progressPercent;
        this.played = played;
        this.item = item;
        this.sortTitle = sortTitle;
        this.info = info;
        this.badges = badges;
    }

    /** Poster-shaped card; set bits in {@code defaults} replace the matching arguments with their defaults. */
    public QuicksilverCard(String title, String subtitle, int placeholder, String imageUrl, String blurHash, double aspectRatio, int progressPercent, boolean played, CatalogEntry item, String sortTitle, QuicksilverCardInfo info, CardBadges badges, int defaults) {
        // Bit 0x80 zeroes progress, 0x100 clears played, 0x400 and 0x800 null out sortTitle and
        // info, and 0x1000 uses CardBadges.DEFAULT; other bits have no effect here. For example
        // defaults = 0x180 yields progress 0 and played false whatever was passed.
        this(title, subtitle, CardShape.Poster, placeholder, imageUrl, blurHash, aspectRatio,
                (defaults & 0x80) != 0 ? 0 : progressPercent,
                (defaults & 0x100) != 0 ? false : played,
                item,
                (defaults & 0x400) != 0 ? null : sortTitle,
                (defaults & 0x800) != 0 ? null : info,
                (defaults & 0x1000) != 0 ? CardBadges.DEFAULT : badges);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuicksilverCard)) {
            return false;
        }
        QuicksilverCard quicksilverCard = (QuicksilverCard) obj;
        if (!Intrinsics.areEqual(this.title, quicksilverCard.title)) {
            return false;
        }
        String subtitle = this.subtitle;
        String otherSubtitle = quicksilverCard.subtitle;
        // The remaining fields are checked in declaration order and evaluation stops at the first
        // mismatch; the enum shape is compared by identity.
        return Intrinsics.areEqual(subtitle, otherSubtitle) && this.shape == quicksilverCard.shape && this.placeholder == quicksilverCard.placeholder && Intrinsics.areEqual(this.imageUrl, quicksilverCard.imageUrl) && Intrinsics.areEqual(this.blurHash, quicksilverCard.blurHash) && Double.compare(this.aspectRatio, quicksilverCard.aspectRatio) == 0 && this.progressPercent == quicksilverCard.progressPercent && this.played == quicksilverCard.played && Intrinsics.areEqual(this.item, quicksilverCard.item) && Intrinsics.areEqual(this.sortTitle, quicksilverCard.sortTitle) && Intrinsics.areEqual(this.info, quicksilverCard.info) && Intrinsics.areEqual(this.badges, quicksilverCard.badges);
    }

    @Override
    public final int hashCode() {
        int titleHash = this.title.hashCode() * 31;
        String subtitle = this.subtitle;
        String imageUrl = this.imageUrl;
        // Each step folds one field as previous * 31 + field hash, in the order title, subtitle,
        // shape, placeholder, imageUrl; null strings contribute 0 and placeholder goes through
        // DataStringUtils.addIntHash.
        int imageHash = (DataStringUtils.addIntHash(this.placeholder, (this.shape.hashCode() + ((titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31)) * 31, 31) + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String blurHash = this.blurHash;
        // Continues the chain with blurHash, aspectRatio via Double.hashCode, then progressPercent
        // and played through the DataStringUtils helpers.
        int playedHash = DataStringUtils.addBooleanHash(DataStringUtils.addIntHash(this.progressPercent, (Double.hashCode(this.aspectRatio) + ((imageHash + (blurHash == null ? 0 : blurHash.hashCode())) * 31)) * 31, 31), 31, this.played);
        String sortTitle = this.sortTitle;
        // Folds in item and the nullable sortTitle; info and badges follow on the return line, so
        // the result depends on every field.
        int sortTitleHash = (((this.item.hashCode() + playedHash) * 31) + (sortTitle == null ? 0 : sortTitle.hashCode())) * 31;
        QuicksilverCardInfo info = this.info;
        return this.badges.hashCode() + ((sortTitleHash + (info != null ? info.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "QuicksilverCard(title=" + this.title + ", subtitle=" + this.subtitle + ", shape=" + this.shape + ", placeholder=" + this.placeholder + ", imageUrl=" + this.imageUrl + ", blurHash=" + this.blurHash + ", aspectRatio=" + this.aspectRatio + ", progressPercent=" + this.progressPercent + ", played=" + this.played + ", item=" + this.item + ", sortTitle=" + this.sortTitle + ", info=" + this.info + ", badges=" + this.badges + ")";
    }
}
