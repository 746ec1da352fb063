package api;

public final class UserCompanion {

    /**
     * Returns the shared UserSerializer.INSTANCE, not a new serializer per call.
     */
    public final F5.a_2 serializer() {
        return UserSerializer.INSTANCE;
    }
}
