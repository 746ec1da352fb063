package api;

/**
 * Returns the shared ClientPlaybackFailureSerializer instance, so every call gets the same object.
 */
public final class ClientPlaybackFailureCompanion {
    public final F5.a_2 serializer() {
        return ClientPlaybackFailureSerializer.INSTANCE;
    }
}
