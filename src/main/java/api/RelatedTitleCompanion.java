package api;

import kotlinx.serialization.KSerializer;

/** Companion of [RelatedTitle]. */
public final class RelatedTitleCompanion {
    /** Returns the serializer for [RelatedTitle]. */
    public final KSerializer serializer() {
        // Always returns the shared singleton rather than building a new serializer.
        return RelatedTitleSerializer.INSTANCE;
    }
}
