package api;

public final class ClientCrashReportCompanion {
    /**
     * Always returns the one shared instance, never a new serializer.
     */
    public final F5.a_2 serializer() {
        return ClientCrashReportSerializer.INSTANCE;
    }
}
