/*
 * Seven player states; TimeShiftDiagnostics starts new snapshots at IDLE.
 */
package app.timeshift;

public enum PlayerState {
    IDLE,
    PREFILLING,
    PREPARING,
    PLAYING,
    REBUILDING,
    FAILED,
    STOPPING;

    PlayerState() {}
}
