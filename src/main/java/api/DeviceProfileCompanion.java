package api;

public final class DeviceProfileCompanion {

    /**
     * The same serializer DeviceProfile reports mask errors against.
     */
    public final F5.a_2 serializer() {
        return LoadedState.INSTANCE;
    }
}
