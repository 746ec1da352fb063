package app.iptv;

public final class IptvProgramCompanion {
    /**
     * Always returns the shared singleton, not a new serializer.
     */
    public final F5.a_2 serializer() {
        return IptvProgramSerializer.INSTANCE;
    }
}
