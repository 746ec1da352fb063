/*
 * Event delivering a parsed MediaPlaylist together with a flag for whether the session was
 * replaced; equality compares the playlist through MediaPlaylist.equals and then the flag.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import strings.ToStringHelper;

public final class PlaylistEvent implements PlayerEvent {
    public final MediaPlaylist media;
    public final boolean sessionReplaced;

    public PlaylistEvent(MediaPlaylist media, boolean sessionReplaced) {
        this.media = media;
        this.sessionReplaced = sessionReplaced;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistEvent)) {
            return false;
        }
        PlaylistEvent playlistEvent = (PlaylistEvent) obj;
        if (!Intrinsics.areEqual(this.media, playlistEvent.media)) {
            return false;
        }
        return this.sessionReplaced == playlistEvent.sessionReplaced;
    }

    public int hashCode() {
        // Hashes the whole playlist, every segment included, so the cost grows with segment count;
        // media must be non-null here because the constructor does not check it.
        return Boolean.hashCode(this.sessionReplaced)
                + (this.media.hashCode() * 31);
    }

    public String toString() {
        // Embeds the playlist's full text, segments included.
        StringBuilder sb = new StringBuilder("Playlist(media=");
        sb.append(this.media);
        sb.append(", sessionReplaced=");
        return ToStringHelper.finishBoolean(sb, this.sessionReplaced, ')');
    }
}
