package api;

public final class HomeItemCompanion {
    public final F5.a_2 serializer() {
        // Returns the shared HomeItemSerializer singleton used for this type.
        return HomeItemSerializer.INSTANCE;
    }
}
