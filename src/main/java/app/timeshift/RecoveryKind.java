/*
 * Reasons for a playback recovery, each flagged retryable or not; DECODER, RESEAL and
 * EXHAUSTION_DEADLINE are retryable.
 */
package app.timeshift;

public enum RecoveryKind {
    EXHAUSTED(false),
    PLAYER_ERROR(false),
    DECODER(true),
    RESEAL(true),
    EXHAUSTION_DEADLINE(true);

    public final boolean retryable;

    RecoveryKind(boolean retryable) {
        this.retryable = retryable;
    }
}
