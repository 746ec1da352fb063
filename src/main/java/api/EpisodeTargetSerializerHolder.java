/*
 * Returns the single shared EpisodeTargetSerializer held in its static field.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class EpisodeTargetSerializerHolder {
    public final KSerializer serializer() {
        return EpisodeTargetSerializer.instance;
    }
}
