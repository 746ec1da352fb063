package api;

/**
 * Returns the one shared EpisodeSerializer instance instead of building a new one per call.
 */
public final class LazyCompanionSerializer {
    public final F5.a_2 serializer() {
        return EpisodeSerializer.INSTANCE;
    }
}
