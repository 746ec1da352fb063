/*
 * Value that pairs a PlaybackSessionKey with a SessionState. equals, hashCode and toString all use
 * both fields, so two instances match only when key and apiSession each compare equal.
 */
package app.playback;

import app.quicksilver.SessionState;

public final class ActivePlaybackSession {
    public final SessionState apiSession;
    public final PlaybackSessionKey key;

    public ActivePlaybackSession(PlaybackSessionKey playbackSessionKey, SessionState sessionState) {
        this.key = playbackSessionKey;
        this.apiSession = sessionState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivePlaybackSession)) {
            return false;
        }
        ActivePlaybackSession activePlaybackSession = (ActivePlaybackSession) obj;
        // Intrinsics.areEqual compares without failing on null, so two null fields count as equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.key, activePlaybackSession.key) && kotlin.jvm.internal.Intrinsics.areEqual(this.apiSession, activePlaybackSession.apiSession);
    }

    @Override
    public final int hashCode() {
        // Key hash times 31 plus apiSession hash: a key hash of 2 and an apiSession hash of 5 give
        // 67.
        return this.apiSession.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ActivePlaybackSession(key=" + this.key + ", apiSession=" + this.apiSession + ")";
    }
}
