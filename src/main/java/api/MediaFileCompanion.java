package api;

public final class MediaFileCompanion {
    /**
     * Returns the shared MediaFileSerializer instance, never a new one.
     */
    public final F5.a_2 serializer() {
        return MediaFileSerializer.INSTANCE;
    }
}
