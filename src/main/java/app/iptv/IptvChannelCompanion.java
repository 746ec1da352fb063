package app.iptv;

public final class IptvChannelCompanion {

    /**
     * Every call returns the same shared serializer instance.
     */
    public final F5.a_2 serializer() {
        return IptvChannelSerializer.INSTANCE;
    }
}
