package api;

public final class MediaRequestCompanion {
    public final F5.a_2 serializer() {
        return MediaRequestSerializer.INSTANCE;
    }
}
