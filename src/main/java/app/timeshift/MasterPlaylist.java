/*
 * Playlist variant holding a single media playlist URL; equality, hashCode and toString depend on
 * that URL alone, and hashCode needs it non-null since the constructor does not check.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
public final class MasterPlaylist implements HlsPlaylist {
    public final HttpUrl mediaUrl;

    public MasterPlaylist(HttpUrl mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MasterPlaylist) && Intrinsics.areEqual(this.mediaUrl, ((MasterPlaylist) obj).mediaUrl);
    }

    public int hashCode() {
        return this.mediaUrl.hashCode();
    }

    public String toString() {
        return "Master(mediaUrl=" + this.mediaUrl + ")";
    }
}
