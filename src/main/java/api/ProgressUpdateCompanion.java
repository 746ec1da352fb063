package api;

public final class ProgressUpdateCompanion {

    /**
     * Returns the shared ProgressUpdateSerializer.instance.
     */
    public final F5.a_2 serializer() {
        return ProgressUpdateSerializer.instance;
    }
}
