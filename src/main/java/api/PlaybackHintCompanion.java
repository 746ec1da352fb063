package api;

public final class PlaybackHintCompanion {
    /**
     * Returns the shared PlaybackHintSerializer singleton used for this type.
     */
    public final F5.a_2 serializer() {
        return PlaybackHintSerializer.INSTANCE;
    }
}
