package api;

import kotlinx.serialization.KSerializer;

/** Companion of [LearnedAdjustment]. */
public final class LearnedAdjustmentCompanion {
    /** Returns the serializer for [LearnedAdjustment]. */
    public final KSerializer serializer() {
        // Always returns the shared singleton rather than building a new serializer.
        return LearnedAdjustmentSerializer.INSTANCE;
    }
}
