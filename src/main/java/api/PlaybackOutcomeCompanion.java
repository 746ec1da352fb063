package api;

import kotlinx.serialization.KSerializer;

/** Companion of [PlaybackOutcome]. */
public final class PlaybackOutcomeCompanion {
    /** Returns the serializer for [PlaybackOutcome]. */
    public final KSerializer serializer() {
        // Always returns the shared singleton rather than building a new serializer.
        return PlaybackOutcomeSerializer.INSTANCE;
    }
}
