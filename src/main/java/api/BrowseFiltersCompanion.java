package api;

import kotlinx.serialization.KSerializer;

/** Companion of [BrowseFilters]. */
public final class BrowseFiltersCompanion {
    /** Returns the serializer for [BrowseFilters]. */
    public final KSerializer serializer() {
        // Always returns the shared singleton rather than building a new serializer.
        return BrowseFiltersSerializer.INSTANCE;
    }
}
