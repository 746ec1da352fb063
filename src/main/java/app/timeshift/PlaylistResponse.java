/*
 * Pairs the HTTP status chosen for a playlist request with the snapshot to render, with value
 * equality over both fields.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;

public final class PlaylistResponse {
    public final int status;
    /**
     * Null for the error statuses LocalHttpServer builds directly (400, 404, 503); a null snapshot
     * is sent as an empty text body, and only a non-null one is rendered as a playlist.
     */
    public final PublishedPlaylist snapshot;

    public PlaylistResponse(int status, PublishedPlaylist snapshot) {
        this.status = status;
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistResponse)) {
            return false;
        }
        PlaylistResponse playlistResponse = (PlaylistResponse) other;
        return this.status == playlistResponse.status && Intrinsics.areEqual(this.snapshot, playlistResponse.snapshot);
    }

    @Override
    public final int hashCode() {
        int statusHash = Integer.hashCode(this.status) * 31;
        PublishedPlaylist publishedPlaylist = this.snapshot;
        return statusHash + (publishedPlaylist == null ? 0 : publishedPlaylist.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlaylistResponse(status=");
        sb.append(this.status);
        sb.append(", snapshot=");
        sb.append(this.snapshot);
        sb.append(')');
        return sb.toString();
    }
}
