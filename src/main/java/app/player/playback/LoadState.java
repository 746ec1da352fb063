/*
 * Lists four load states: off, loading, ready and failed.
 */
package app.player.playback;

public enum LoadState {
    OFF,
    LOADING,
    READY,
    FAILED
}
