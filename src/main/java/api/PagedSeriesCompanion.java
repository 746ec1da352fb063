package api;

public final class PagedSeriesCompanion {
    /**
     * Always returns the shared PagedSeriesSerializer singleton, never a new instance.
     */
    public final F5.a_2 serializer() {
        return PagedSeriesSerializer.INSTANCE;
    }
}
