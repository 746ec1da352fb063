package api;

public final class BreadcrumbCompanion {
    /**
     * Always returns the single shared BreadcrumbSerializer instance.
     */
    public final F5.a_2 serializer() {
        return BreadcrumbSerializer.instance;
    }
}
