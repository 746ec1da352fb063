/*
 * Returns the shared ClientDeviceReportSerializer instance from serializer() and holds no state.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ProfileListSerializerHolder {
    public final KSerializer serializer() {
        return ClientDeviceReportSerializer.INSTANCE;
    }
}
