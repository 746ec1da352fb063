/*
 * A value key that pairs a generation counter with a session id. Two keys are equal only when both
 * parts match, so the same id under a new generation is a different key.
 */
package app.playback;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSessionKey {
    public final long generation;
    public final String sessionId;

    public PlaybackSessionKey(long generation, String sessionId) {
        // Rejecting a null sessionId here lets hashCode call sessionId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.generation = generation;
        this.sessionId = sessionId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackSessionKey)) {
            return false;
        }
        PlaybackSessionKey playbackSessionKey = (PlaybackSessionKey) obj;
        if (this.generation != playbackSessionKey.generation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, playbackSessionKey.sessionId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For generation 2 the hash is 2 * 31 = 62 plus the string's hash.
        return (Long.hashCode(this.generation) * 31) + this.sessionId.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlaybackSessionKey(generation=");
        sb.append(this.generation);
        sb.append(", sessionId=");
        return StringBuilderHelper.finishWithString(sb, this.sessionId, ')');
    }
}
