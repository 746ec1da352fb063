/*
 * Describes one season: id, title, progress, a selected flag, and an optional image URL and blur
 * hash. It gives value equality, hash and toString over all six fields. Only title is null-checked
 * in the constructor.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;

public final class SeasonEntry {
    public final long id;
    public final String title;
    public final app.catalog.SeasonProgress progress;
    public final boolean selected;
    public final String imageUrl;
    public final String blurHash;

    public SeasonEntry(long id, String title, app.catalog.SeasonProgress progress, boolean selected, String imageUrl, String blurHash) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.progress = progress;
        this.selected = selected;
        this.imageUrl = imageUrl;
        this.blurHash = blurHash;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SeasonEntry seasonEntry)) {
            return false;
        }
        // id and selected are compared as primitives and the other fields with areEqual; the
        // method returns false at the first difference.
        if (this.id != seasonEntry.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, seasonEntry.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progress, seasonEntry.progress)) {
            return false;
        }
        if (this.selected != seasonEntry.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, seasonEntry.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blurHash, seasonEntry.blurHash)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id's Long hash times 31 and folds in title, then progress, then
        // selected via mixBooleanHash. The two nullable strings come last, each adding 0 when
        // null. progress.hashCode() is called directly, so hashing needs a non-null progress.
        int hash = StringBuilderHelper.hashString(Long.hashCode(this.id) * 31, 31, this.title);
        int code = DataStringUtils.mixBooleanHash((this.progress.hashCode() + hash) * 31, 31, this.selected);
        String str = this.imageUrl;
        int result = (code + (str == null ? 0 : str.hashCode())) * 31;
        String blurHash = this.blurHash;
        return result + (blurHash != null ? blurHash.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // appendClosingString receives the blur hash and ')' to finish the SeasonEntry(id=...,
        // ...) text.
        String str = StringBuilderHelper.appendClosingString(new StringBuilder("SeasonEntry(id=").append(this.id)
                .append(", title=").append(this.title).append(", progress=").append(this.progress)
                .append(", selected=").append(this.selected).append(", imageUrl=").append(this.imageUrl)
                .append(", blurHash="), this.blurHash, ')');
        return str;
    }
}
