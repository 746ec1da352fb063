package api;

public final class ImagesCompanion {
    /**
     * Returns whatever is held in ImagesSerializer.serializer at the time of the call.
     */
    public final F5.a_2 serializer() {
        return ImagesSerializer.serializer;
    }
}
