/*
 * Acquisition states a CapturedSegment moves through; new records start in DISCOVERED.
 */
package app.timeshift;

public enum SegmentState {
    DISCOVERED,
    DOWNLOADING,
    RETRY_WAIT,
    READY,
    MISSING_BY_POLICY,
    CANCELLED
}
