package api;

/**
 * Returns the shared WatchStateSerializer instance, so every call gets the same object.
 */
public final class WatchStateCompanion {
    public final F5.a_2 serializer() {
        return WatchStateSerializer.INSTANCE;
    }
}
