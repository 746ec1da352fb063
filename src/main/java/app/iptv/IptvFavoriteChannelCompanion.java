package app.iptv;

public final class IptvFavoriteChannelCompanion {

    public final F5.a_2 serializer() {
        // Every call returns the same shared serializer instance.
        return IptvFavoriteChannelSerializer.INSTANCE;
    }
}
