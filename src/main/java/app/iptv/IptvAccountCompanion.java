package app.iptv;

public final class IptvAccountCompanion {
    /**
     * Returns the shared singleton, not a new serializer.
     */
    public final F5.a_2 serializer() {
        return IptvAccountSerializer.INSTANCE;
    }
}
