/*
 * Immutable description of one launcher entry, carrying display text, an image, playback timing
 * and episode numbering for a movie, an episode or another item type. The constructor derives
 * three values from its arguments: a unique key from type and id, whether the item can be played,
 * and the title to show. equals and hashCode cover every constructor field but none of the derived
 * ones, which follow from those fields anyway. getEpisodeRange formats the episode numbers for
 * display.
 */
package app.channel;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class QuicksilverLauncherItem {
    public final int aspectRatio;
    public final int watchNextAspectRatio;
    /**
     * True only when type is "movie" or "episode"; any other type is not playable.
     */
    public final boolean playable;
    public final int placeholder;
    public final int previewType;
    public final long id;
    public final Long durationMs;
    public final String description;
    public final String displayTitle;
    public final String episodeTitle;
    public final Integer episodeNumber;
    public final Integer episodeNumberEnd;
    public final Long engagementTimeMs;
    public final String imageUrl;
    public final Long positionMs;
    public final Integer seasonNumber;
    public final String subtitle;
    public final String title;
    public final String type;
    /**
     * Built as "quicksilver:" + type + ":" + id, so type "movie" with id 42 gives
     * "quicksilver:movie:42".
     */
    public final String uniqueKey;

    /**
     * Only title is checked for null explicitly. type is dereferenced while playable is derived,
     * so a null type fails with NullPointerException during construction.
     */
    public QuicksilverLauncherItem(String type, long id, String title, String subtitle, String episodeTitle, String description, int placeholder, String imageUrl, int previewType, int aspectRatio, int watchNextAspectRatio, Long durationMs, Long positionMs, Integer seasonNumber, Integer episodeNumber, Integer episodeNumberEnd, Long engagementTimeMs) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.type = type;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.episodeTitle = episodeTitle;
        this.description = description;
        this.placeholder = placeholder;
        this.imageUrl = imageUrl;
        this.previewType = previewType;
        this.aspectRatio = aspectRatio;
        this.watchNextAspectRatio = watchNextAspectRatio;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.episodeNumberEnd = episodeNumberEnd;
        this.engagementTimeMs = engagementTimeMs;
        this.uniqueKey = "quicksilver:" + type + ":" + id;
        this.playable = type.equals("movie") || type.equals("episode");
        // An episode title, when present, is shown in place of the main title.
        this.displayTitle = episodeTitle == null ? title : episodeTitle;
    }

    /**
     * Returns "" when there is no start number, "3-5" when start 3 and end 5 are both set, and "3"
     * when only the start is known. An end number without a start number is ignored.
     */
    public final String getEpisodeRange() {
        Integer start = this.episodeNumber;
        if (start == null) {
            return "";
        }
        Integer end = this.episodeNumberEnd;
        if (end != null) {
            return start + "-" + end;
        }
        return String.valueOf(start.intValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof QuicksilverLauncherItem) {
                QuicksilverLauncherItem quicksilverLauncherItem = (QuicksilverLauncherItem) obj;
                // Compares type and id first, then every other constructor field in order, using
                // null-tolerant comparison for the nullable ones. uniqueKey, playable and
                // displayTitle are not compared because they are computed from fields that are.
                if (this.type.equals(quicksilverLauncherItem.type) && this.id == quicksilverLauncherItem.id && Intrinsics.areEqual(this.title, quicksilverLauncherItem.title) && Intrinsics.areEqual(this.subtitle, quicksilverLauncherItem.subtitle) && Intrinsics.areEqual(this.episodeTitle, quicksilverLauncherItem.episodeTitle) && Intrinsics.areEqual(this.description, quicksilverLauncherItem.description) && this.placeholder == quicksilverLauncherItem.placeholder && Intrinsics.areEqual(this.imageUrl, quicksilverLauncherItem.imageUrl) && this.previewType == quicksilverLauncherItem.previewType && this.aspectRatio == quicksilverLauncherItem.aspectRatio && this.watchNextAspectRatio == quicksilverLauncherItem.watchNextAspectRatio && Intrinsics.areEqual(this.durationMs, quicksilverLauncherItem.durationMs) && Intrinsics.areEqual(this.positionMs, quicksilverLauncherItem.positionMs) && Intrinsics.areEqual(this.seasonNumber, quicksilverLauncherItem.seasonNumber) && Intrinsics.areEqual(this.episodeNumber, quicksilverLauncherItem.episodeNumber) && Intrinsics.areEqual(this.episodeNumberEnd, quicksilverLauncherItem.episodeNumberEnd) && Intrinsics.areEqual(this.engagementTimeMs, quicksilverLauncherItem.engagementTimeMs)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Accumulates a 31-based hash over the same fields that equals compares, in the same
        // order, adding 0 for each null field; the helper calls fold in the primitive fields.
        // Equal items therefore hash the same.
        int idHash = DataStringUtils.hashLong(this.type.hashCode() * 31, 31, this.id);
        int titleHash = StringBuilderHelper.hashString(idHash, 31, this.title);
        String subtitle = this.subtitle;
        int subtitleHash = (titleHash + (subtitle == null ? 0 : subtitle.hashCode())) * 31;
        String episodeTitle = this.episodeTitle;
        int episodeTitleHash = (subtitleHash + (episodeTitle == null ? 0 : episodeTitle.hashCode())) * 31;
        String description = this.description;
        int placeholderHash = DataStringUtils.hashInt(this.placeholder, (episodeTitleHash + (description == null ? 0 : description.hashCode())) * 31, 31);
        String imageUrl = this.imageUrl;
        int aspectRatioHash = DataStringUtils.hashInt(this.aspectRatio, DataStringUtils.hashInt(this.previewType, (placeholderHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31, 31), 31);
        int watchNextHash = DataStringUtils.hashInt(this.watchNextAspectRatio, aspectRatioHash, 31);
        Long durationMs = this.durationMs;
        int durationHash = (watchNextHash + (durationMs == null ? 0 : durationMs.hashCode())) * 31;
        Long positionMs = this.positionMs;
        int positionHash = (durationHash + (positionMs == null ? 0 : positionMs.hashCode())) * 31;
        Integer seasonNumber = this.seasonNumber;
        int seasonHash = (positionHash + (seasonNumber == null ? 0 : seasonNumber.hashCode())) * 31;
        Integer episodeNumber = this.episodeNumber;
        int episodeHash = (seasonHash + (episodeNumber == null ? 0 : episodeNumber.hashCode())) * 31;
        Integer episodeNumberEnd = this.episodeNumberEnd;
        int episodeEndHash = (episodeHash + (episodeNumberEnd == null ? 0 : episodeNumberEnd.hashCode())) * 31;
        Long engagementTimeMs = this.engagementTimeMs;
        // The last field is added without a trailing multiply by 31, which closes the chain.
        return episodeEndHash + (engagementTimeMs != null ? engagementTimeMs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // type and id appear as itemType and itemId in the output rather than under their field
        // names.
        return "QuicksilverLauncherItem(itemType=" + this.type + ", itemId=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", episodeTitle=" + this.episodeTitle + ", description=" + this.description + ", placeholder=" + this.placeholder + ", imageUrl=" + this.imageUrl + ", previewType=" + this.previewType + ", aspectRatio=" + this.aspectRatio + ", watchNextAspectRatio=" + this.watchNextAspectRatio + ", durationMs=" + this.durationMs + ", positionMs=" + this.positionMs + ", seasonNumber=" + this.seasonNumber + ", episodeNumber=" + this.episodeNumber + ", episodeNumberEnd=" + this.episodeNumberEnd + ", engagementTimeMs=" + this.engagementTimeMs + ")";
    }
}
