package app.timeshift;

/**
 * An event on a time-shift session's event channel: player reports, download results, playlist
 * refreshes and the periodic tick.
 */
public interface PlayerEvent {
}
