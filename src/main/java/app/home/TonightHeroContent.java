/*
 * Immutable value describing the hero card of the Tonight section. It holds text labels, a
 * progress figure, backdrop image data, the items to play or start over, an optional secondary
 * action and an optional series id. Only title and meta are checked for null on construction.
 * equals and hashCode cover all thirteen fields in the same order, so instances with equal fields
 * hash alike.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import app.quicksilver.QuicksilverQueueItem;

public final class TonightHeroContent {
    public final String backdropBlurHash;
    public final String backdropUrl;
    public final String eyebrow;
    public final String leftLabel;
    public final String meta;
    public final String playLabel;
    public final QuicksilverQueueItem playItem;
    /**
     * Stored exactly as given; nothing here clamps it to 0 to 100.
     */
    public final int progressPercent;
    public final String rating;
    public final Long seriesId;
    public final TonightAction secondary;
    public final QuicksilverQueueItem startOverItem;
    public final String title;

    public TonightHeroContent(String eyebrow, String title, String meta, String rating, int progressPercent, String leftLabel, String backdropUrl, String backdropBlurHash, String playLabel, QuicksilverQueueItem playItem, TonightAction secondary, QuicksilverQueueItem startOverItem, Long seriesId) {
        // A null title or meta throws at once; no other field is checked.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(meta, "meta");
        this.eyebrow = eyebrow;
        this.title = title;
        this.meta = meta;
        this.rating = rating;
        this.progressPercent = progressPercent;
        this.leftLabel = leftLabel;
        this.backdropUrl = backdropUrl;
        this.backdropBlurHash = backdropBlurHash;
        this.playLabel = playLabel;
        this.playItem = playItem;
        // TonightContent adds its secondary key only when this is non-null, so null here removes
        // that entry from the item list.
        this.secondary = secondary;
        this.startOverItem = startOverItem;
        this.seriesId = seriesId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TonightHeroContent)) {
            return false;
        }
        TonightHeroContent other = (TonightHeroContent) obj;
        // Strings and queue items use null-tolerant equality, progressPercent numeric equality,
        // and secondary reference equality.
        return Intrinsics.areEqual(this.eyebrow, other.eyebrow) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.meta, other.meta) && Intrinsics.areEqual(this.rating, other.rating) && this.progressPercent == other.progressPercent && Intrinsics.areEqual(this.leftLabel, other.leftLabel) && Intrinsics.areEqual(this.backdropUrl, other.backdropUrl) && Intrinsics.areEqual(this.backdropBlurHash, other.backdropBlurHash) && Intrinsics.areEqual(this.playLabel, other.playLabel) && Intrinsics.areEqual(this.playItem, other.playItem) && this.secondary == other.secondary && Intrinsics.areEqual(this.startOverItem, other.startOverItem) && Intrinsics.areEqual(this.seriesId, other.seriesId);
    }

    @Override
    public final int hashCode() {
        // Each step folds the next field into the running value with multiplier 31. eyebrow and
        // playItem are hashed with a direct hashCode call, so hashing needs both to be non-null.
        int c = StringBuilderHelper.addHash(StringBuilderHelper.addHash(this.eyebrow.hashCode() * 31, 31, this.title), 31, this.meta);
        String rating = this.rating;
        int b = DataStringUtils.addIntHash(this.progressPercent, (c + (rating == null ? 0 : rating.hashCode())) * 31, 31);
        String leftLabel = this.leftLabel;
        // A nullable field contributes 0 when null, and then the running total is multiplied by
        // 31.
        int hashCode = (b + (leftLabel == null ? 0 : leftLabel.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        int hashCode2 = (hashCode + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String backdropBlurHash = this.backdropBlurHash;
        int c2 = StringBuilderHelper.addHash((hashCode2 + (backdropBlurHash == null ? 0 : backdropBlurHash.hashCode())) * 31, 31, this.playLabel);
        int hashCode3 = (this.playItem.hashCode() + c2) * 31;
        TonightAction tonightAction = this.secondary;
        int hashCode4 = (hashCode3 + (tonightAction == null ? 0 : tonightAction.hashCode())) * 31;
        QuicksilverQueueItem startOverItem = this.startOverItem;
        int hashCode5 = (hashCode4 + (startOverItem == null ? 0 : startOverItem.hashCode())) * 31;
        Long seriesId = this.seriesId;
        // The last field is added without a final multiplication, which ends the chain.
        return hashCode5 + (seriesId != null ? seriesId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field, including playItem and startOverItem through their own toString.
        return "TonightHeroContent(eyebrow=" + this.eyebrow + ", title=" + this.title + ", meta=" + this.meta + ", rating=" + this.rating + ", progressPercent=" + this.progressPercent + ", leftLabel=" + this.leftLabel + ", backdropUrl=" + this.backdropUrl + ", backdropBlurHash=" + this.backdropBlurHash + ", playLabel=" + this.playLabel + ", playItem=" + this.playItem + ", secondary=" + this.secondary + ", startOverItem=" + this.startOverItem + ", seriesId=" + this.seriesId + ')';
    }
}
