package app.iptv;

import serialization.polymorphic.SerialCodec;

public final class IptvCatalogCompanion {
    /**
     * Every call returns the same shared IptvCatalogSerializer instance.
     */
    public final SerialCodec serializer() {
        return IptvCatalogSerializer.INSTANCE;
    }
}
