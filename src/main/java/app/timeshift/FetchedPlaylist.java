/*
 * Value pair of the URL a playlist was fetched from and the HlsPlaylist it returned, compared and
 * hashed on both.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;

public final class FetchedPlaylist {
    public final HttpUrl url;
    public final HlsPlaylist playlist;

    /**
     * Only url is null-checked; hashCode calls playlist.hashCode(), so playlist must be non-null
     * whenever the object is hashed.
     */
    public FetchedPlaylist(HttpUrl url, HlsPlaylist playlist) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.playlist = playlist;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FetchedPlaylist)) {
            return false;
        }
        FetchedPlaylist fetchedPlaylist = (FetchedPlaylist) object;
        if (!Intrinsics.areEqual(this.url, fetchedPlaylist.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playlist, fetchedPlaylist.playlist)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines url hash times 31 plus playlist hash, the same order in which equals compares
        // them.
        int hashCode = this.url.hashCode() * 31;
        return this.playlist.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "FetchedPlaylist(url=" + this.url + ", playlist=" + this.playlist + ")";
    }
}
