/*
 * Five upstream health states; new TimeShiftDiagnostics snapshots start at CONNECTING.
 */
package app.timeshift;

public enum UpstreamHealth {
    CONNECTING,
    HEALTHY,
    RETRYING,
    AUTHORIZATION_FAILED,
    ENDED;

    UpstreamHealth() {}
}
