/*
 * Holds the displayed data for one episode line as an immutable value with field-by-field
 * equality. In ItemDiffCallback's episode diff, areItemsTheSame compares whole lines with equals,
 * while areContentsTheSame compares only id. This means every field here affects the item check.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import app.quicksilver.QuicksilverQueueItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A numbered episode line: the episode number, title, duration, watch state
 * and the queue items used to resume or play it.
 */

public final class EpisodeLine {
    /**
     * This is the only field the episode diff's contents check compares.
     */
    public final long id;
    public final String number;
    public final String title;
    public final String duration;
    public final boolean played;
    public final boolean upNext;
    public final Float progress;
    public final QuicksilverQueueItem resumeItem;
    public final QuicksilverQueueItem playItem;

    public EpisodeLine(long id, String number, String title, String duration, boolean played, boolean upNext, Float progress, QuicksilverQueueItem resumeItem, QuicksilverQueueItem playItem) {
        // Only number is null-checked at construction. The other references may be null, except
        // playItem, which hashCode dereferences.
        Intrinsics.checkNotNullParameter(number, "number");
        this.id = id;
        this.number = number;
        this.title = title;
        this.duration = duration;
        this.played = played;
        this.upNext = upNext;
        // progress may be null; a null progress equals only another null and adds 0 to the hash.
        this.progress = progress;
        this.resumeItem = resumeItem;
        this.playItem = playItem;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EpisodeLine)) {
            return false;
        }
        EpisodeLine other = (EpisodeLine) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(duration, other.duration)) {
            return false;
        }
        if (played != other.played) {
            return false;
        }
        if (upNext != other.upNext) {
            return false;
        }
        if (!Intrinsics.areEqual(progress, other.progress)) {
            return false;
        }
        if (!Intrinsics.areEqual(resumeItem, other.resumeItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(playItem, other.playItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31. Null duration, progress
        // or resumeItem adds 0 in place of its hash.
        int c = StringBuilderHelper.hashString(StringBuilderHelper.hashString(Long.hashCode(id) * 31, 31, number), 31, this.title);
        String duration = this.duration;
        int e = DataStringUtils.hashBoolean(DataStringUtils.hashBoolean((c + (duration == null ? 0 : duration.hashCode())) * 31, 31, this.played), 31, upNext);
        Float progress = this.progress;
        int i = (e + (progress == null ? 0 : progress.hashCode())) * 31;
        QuicksilverQueueItem resumeItem = this.resumeItem;
        int i1 = (i + (resumeItem != null ? resumeItem.hashCode() : 0)) * 31;
        // playItem is dereferenced without a null check, so hashing a line whose playItem is null
        // throws.
        return this.playItem.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "EpisodeLine(id=" + id + ", number=" + number + ", title=" + title + ", duration=" + duration + ", played=" + played
                + ", upNext=" + upNext + ", progress=" + progress + ", resumeItem=" + resumeItem + ", playItem=" + playItem + ")";
    }
}
