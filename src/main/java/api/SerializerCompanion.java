/*
 * Hands out the shared PlaybackInfoSerializer instance on every serializer call.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return PlaybackInfoSerializer.INSTANCE;
    }
}
