/*
 * Returns the shared MovieSerializer instance on each serializer() call.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {
    public final KSerializer serializer() {
        return MovieSerializer.INSTANCE;
    }
}
