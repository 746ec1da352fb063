package app.timeshift;

/**
 * Playlist variant holding only a media URL. Both equality and hash depend on mediaUrl alone.
 */
public final class MasterPlaylist implements HlsPlaylist {
    public final N5.x_2 mediaUrl;

    public MasterPlaylist(N5.x_2 mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MasterPlaylist) && f5.j_2.a(this.mediaUrl, ((MasterPlaylist) obj).mediaUrl);
    }

    public int hashCode() {
        return this.mediaUrl.h.hashCode();
    }

    public String toString() {
        return "Master(mediaUrl=" + this.mediaUrl + ")";
    }
}
