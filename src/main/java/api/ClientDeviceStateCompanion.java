/*
 * Hands out the shared ClientDeviceStateSerializer instance for ClientDeviceState.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ClientDeviceStateCompanion {

    public final KSerializer serializer() {
        return ClientDeviceStateSerializer.instance;
    }
}
