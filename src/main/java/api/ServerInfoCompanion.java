package api;

public final class ServerInfoCompanion {
    /**
     * Returns the shared ServerInfoSerializer instance, never a new one.
     */
    public final F5.a_2 serializer() {
        return ServerInfoSerializer.INSTANCE;
    }
}
