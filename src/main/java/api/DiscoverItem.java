/*
 * Immutable record of one discover result: a long tmdbId, a title, an optional year, overview and
 * posterUrl, and the booleans inLibrary and requested. The mask constructor fails when a required
 * field is absent and sets unseen optional fields to null. equals and hashCode compare every
 * field.
 */
package api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DiscoverItem {
    public final long tmdbId;
    public final String title;
    public final Integer year;
    public final String overview;
    public final String posterUrl;
    public final boolean inLibrary;
    public final boolean requested;

    // Deserialization constructor: seenMask has one bit per field that was present in the input.
    public DiscoverItem(int seenMask, long tmdbId, String title, Integer year, String overview, String posterUrl, boolean inLibrary, boolean requested) {
        // 0x63 is 99, which is bits 0, 1, 5 and 6, so tmdbId, title, inLibrary and requested are
        // required, while bits 2 to 4 (year, overview, posterUrl) are optional. For example,
        // seenMask 0x23 lacks bit 6, gives 0x23 & 0x63 = 0x23, and fails.
        if (99 != (seenMask & 0x63)) {
            // Always throws; the throw null only ends control flow for the compiler, so the final
            // fields need no assignment here.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 99, DiscoverItemSerializer.instance.getDescriptor());
            throw null;
        }
        this.tmdbId = tmdbId;
        this.title = title;
        // An unseen optional field becomes null whatever argument was passed, so the caller's
        // placeholder for it is ignored.
        if ((seenMask & 4) == 0) {
            this.year = null;
        } else {
            this.year = year;
        }
        if ((seenMask & 8) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((seenMask & 0x10) == 0) {
            this.posterUrl = null;
        } else {
            this.posterUrl = posterUrl;
        }
        this.inLibrary = inLibrary;
        this.requested = requested;
    }

    public static final DiscoverItemCompanion Companion = new DiscoverItemCompanion();

    @Override
    public String toString() {
        return "DiscoverItem(tmdbId=" + tmdbId + ", title=" + title + ", year=" + year + ", overview=" + overview + ", posterUrl=" + posterUrl + ", inLibrary=" + inLibrary + ", requested=" + requested + ')';
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(tmdbId);
        // title is hashed without a null check, while each optional field adds 0 when null.
        result = (31 * result) + title.hashCode();
        result = (31 * result) + (year == null ? 0 : year.hashCode());
        result = (31 * result) + (overview == null ? 0 : overview.hashCode());
        result = (31 * result) + (posterUrl == null ? 0 : posterUrl.hashCode());
        result = (31 * result) + Boolean.hashCode(inLibrary);
        result = (31 * result) + Boolean.hashCode(requested);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscoverItem)) {
            return false;
        }
        DiscoverItem that = (DiscoverItem) other;
        if (this.tmdbId != that.tmdbId) {
            return false;
        }
        // Intrinsics.areEqual is a null-safe equals, so two null optional fields compare equal.
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, that.year)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.overview, that.overview)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, that.posterUrl)) {
            return false;
        }
        if (this.inLibrary != that.inLibrary) {
            return false;
        }
        if (this.requested != that.requested) {
            return false;
        }
        return true;
    }
}
