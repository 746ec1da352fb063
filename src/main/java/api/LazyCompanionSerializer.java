/*
 * Hands out the shared EpisodeSerializer instance, the same object on each call.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class LazyCompanionSerializer {
    public final KSerializer serializer() {
        return EpisodeSerializer.INSTANCE;
    }
}
