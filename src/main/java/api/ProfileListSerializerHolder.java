package api;

import serialization.polymorphic.SerialCodec;

public final class ProfileListSerializerHolder {
    /**
     * Always returns the shared ClientDeviceReportSerializer instance.
     */
    public final SerialCodec serializer() {
        return ClientDeviceReportSerializer.INSTANCE;
    }
}
