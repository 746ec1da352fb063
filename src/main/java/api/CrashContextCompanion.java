package api;

public final class CrashContextCompanion {
    /**
     * Returns the shared CrashContextSerializer singleton used for this type.
     */
    public final F5.a_2 serializer() {
        return CrashContextSerializer.INSTANCE;
    }
}
