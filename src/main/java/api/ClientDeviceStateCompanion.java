package api;

public final class ClientDeviceStateCompanion {

    public final F5.a_2 serializer() {
        // Returns the shared ClientDeviceStateSerializer.instance.
        return ClientDeviceStateSerializer.instance;
    }
}
