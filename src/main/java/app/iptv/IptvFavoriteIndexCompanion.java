package app.iptv;

public final class IptvFavoriteIndexCompanion {

    public final F5.a_2 serializer() {
        // Every call returns the same shared serializer instance.
        return IptvFavoriteIndexSerializer.INSTANCE;
    }
}
