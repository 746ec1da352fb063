package api;

public final class DiscoverItemCompanion {

    public final F5.a_2 serializer() {
        // Returns the shared DiscoverItemSerializer.instance.
        return DiscoverItemSerializer.instance;
    }
}
