package app.timeshift;

/**
 * A parsed HLS playlist: a MasterPlaylist that points at one media playlist, or a MediaPlaylist
 * with its segments.
 */
public interface HlsPlaylist {
}
