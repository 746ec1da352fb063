/*
 * Immutable key for a playlist request: a presentation id, an optional query string and a HEAD
 * flag, compared and hashed on all three.
 */
package app.timeshift;

import app.text.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistRequest {
    public final long presentation;
    public final String query;
    public final boolean head;

    public PlaylistRequest(long presentation, String query, boolean head) {
        this.presentation = presentation;
        this.query = query;
        this.head = head;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlaylistRequest)) {
            return false;
        }
        PlaylistRequest playlistRequest = (PlaylistRequest) object;
        if (this.presentation != playlistRequest.presentation) {
            return false;
        }
        // A null query equals only another null query.
        if (!Intrinsics.areEqual(this.query, playlistRequest.query)) {
            return false;
        }
        return this.head == playlistRequest.head;
    }

    @Override
    public final int hashCode() {
        int hashCode = Long.hashCode(this.presentation) * 31;
        String query = this.query;
        // Computes (hash(presentation) * 31 + hash(query)) * 31 + hash(head), with a null query
        // counting 0; e.g. presentation 2, null query and head false give (2 * 31 + 0) * 31 + 1237
        // = 3159.
        return Boolean.hashCode(this.head) + ((hashCode + (query == null ? 0 : query.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("PlaylistRequest(presentation=");
        stringBuilder.append(this.presentation);
        stringBuilder.append(", query=");
        stringBuilder.append(this.query);
        stringBuilder.append(", head=");
        return ToStringHelper.appendValue(stringBuilder, this.head, ')');
    }
}
