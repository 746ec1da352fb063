/*
 * Returns the shared SeriesDetailSerializer instance from serializer() and holds no state.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class CodecProfileSerializerHolder {
    public final KSerializer serializer() {
        return SeriesDetailSerializer.INSTANCE;
    }
}
