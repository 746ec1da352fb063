package api;

import serialization.polymorphic.SerialCodec;

public final class CodecProfileSerializerHolder {
    /**
     * Always returns the shared SeriesDetailSerializer instance.
     */
    public final SerialCodec serializer() {
        return SeriesDetailSerializer.INSTANCE;
    }
}
