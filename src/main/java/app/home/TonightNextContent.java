/*
 * Immutable value for one upcoming episode in the Tonight section; its episodeId also becomes the
 * NextEpisodeKey that TonightContent builds. Only title is checked for null on construction.
 * equals, hashCode and toString each cover all seven fields.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;
import app.quicksilver.QuicksilverQueueItem;

public final class TonightNextContent {
    public final String blurHash;
    /**
     * Compared by numeric equality and hashed through Long.hashCode, which mixes the high and low
     * 32 bits.
     */
    public final long episodeId;
    public final String imageUrl;
    public final QuicksilverQueueItem item;
    public final String runtime;
    public final String title;
    public final String where;

    public TonightNextContent(long episodeId, String title, String where, String runtime, String imageUrl, String blurHash, QuicksilverQueueItem item) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.episodeId = episodeId;
        this.title = title;
        this.where = where;
        this.runtime = runtime;
        this.imageUrl = imageUrl;
        this.blurHash = blurHash;
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TonightNextContent)) {
            return false;
        }
        TonightNextContent other = (TonightNextContent) obj;
        // where, runtime, imageUrl, blurHash and item use null-tolerant equality, so two nulls
        // compare equal.
        return this.episodeId == other.episodeId && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.where, other.where) && Intrinsics.areEqual(this.runtime, other.runtime) && Intrinsics.areEqual(this.imageUrl, other.imageUrl) && Intrinsics.areEqual(this.blurHash, other.blurHash) && Intrinsics.areEqual(this.item, other.item);
    }

    @Override
    public final int hashCode() {
        int c = StringBuilderHelper.addHash(StringBuilderHelper.addHash(Long.hashCode(this.episodeId) * 31, 31, this.title), 31, this.where);
        String runtime = this.runtime;
        int hashCode = (c + (runtime == null ? 0 : runtime.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int hashCode2 = (hashCode + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String blurHash = this.blurHash;
        // item is hashed by a direct hashCode call, so hashing needs it to be non-null. The other
        // nullable fields add 0 when null.
        return this.item.hashCode() + ((hashCode2 + (blurHash != null ? blurHash.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "TonightNextContent(episodeId=" + this.episodeId + ", title=" + this.title + ", where=" + this.where + ", runtime=" + this.runtime + ", imageUrl=" + this.imageUrl + ", blurHash=" + this.blurHash + ", item=" + this.item + ')';
    }
}
