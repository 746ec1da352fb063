package api;

public final class ClientQuirksCompanion {
    /**
     * Returns the shared ClientQuirksSerializer singleton used for this type.
     */
    public final F5.a_2 serializer() {
        return ClientQuirksSerializer.INSTANCE;
    }
}
