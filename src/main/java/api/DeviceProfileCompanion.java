/*
 * Hands out the single DeviceProfileSerializer instance through serializer().
 */
package api;

import kotlinx.serialization.KSerializer;
public final class DeviceProfileCompanion {

    public final KSerializer serializer() {
        return DeviceProfileSerializer.INSTANCE;
    }
}
