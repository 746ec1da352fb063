/*
 * Returns the single EpisodeWithContextSerializer instance for encoding and decoding episodes.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class EpisodeWithContextCompanion {
    public final KSerializer serializer() {
        return EpisodeWithContextSerializer.INSTANCE;
    }
}
