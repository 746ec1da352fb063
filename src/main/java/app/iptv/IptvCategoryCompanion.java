package app.iptv;

public final class IptvCategoryCompanion {

    /**
     * Every call returns the same shared serializer instance.
     */
    public final F5.a_2 serializer() {
        return IptvCategorySerializer.INSTANCE;
    }
}
