/*
 * Gives static access to the one DeviceSerializer instance for Device.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class DeviceCompanion {
    public final KSerializer serializer() {
        return DeviceSerializer.INSTANCE;
    }
}
