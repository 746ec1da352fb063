package api;

public final class PrepareResultCompanion {
    /**
     * Returns the shared PrepareResultSerializer instance, never a new one.
     */
    public final F5.a_2 serializer() {
        return PrepareResultSerializer.INSTANCE;
    }
}
