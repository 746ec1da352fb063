/*
 * An immutable value that records how finalizing a playback session ended: whether the work was
 * performed, plus the exception from the progress step and the one from the end step, each null
 * when absent. equals, hashCode and toString cover all three fields.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSessionFinalizationResult {
    public final boolean performed;
    public final Exception progressError;
    public final Exception endError;

    public PlaybackSessionFinalizationResult(boolean performed, Exception progressError, Exception endError) {
        this.performed = performed;
        this.progressError = progressError;
        this.endError = endError;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSessionFinalizationResult)) {
            return false;
        }
        PlaybackSessionFinalizationResult playbackSessionFinalizationResult = (PlaybackSessionFinalizationResult) obj;
        // Exceptions are compared with Intrinsics.areEqual, which relies on Throwable.equals and
        // so on identity. Two results therefore match only when they hold the same exception
        // instances or both hold null.
        if (this.performed != playbackSessionFinalizationResult.performed || !Intrinsics.areEqual(this.progressError, playbackSessionFinalizationResult.progressError) || !Intrinsics.areEqual(this.endError, playbackSessionFinalizationResult.endError)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Null exceptions hash as 0. With performed true and both errors null, the hash is 1231 *
        // 31 * 31 = 1182991.
        int i = Boolean.hashCode(this.performed) * 31;
        Exception progressError = this.progressError;
        int endHash = 0;
        int hashCode = (i + (progressError == null ? 0 : progressError.hashCode())) * 31;
        Exception endError = this.endError;
        if (endError != null) {
            endHash = endError.hashCode();
        }
        return hashCode + endHash;
    }

    public String toString() {
        return "PlaybackSessionFinalizationResult(performed=" + this.performed + ", progressError=" + this.progressError + ", endError=" + this.endError + ')';
    }
}
