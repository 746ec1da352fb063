package api;

public final class IptvSettingsCompanion {
    /**
     * Always returns the single shared IptvSettingsSerializer instance.
     */
    public final F5.a_2 serializer() {
        return IptvSettingsSerializer.instance;
    }
}
