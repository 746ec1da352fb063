package api;

public final class ErrorEnvelopeCompanion {
    /**
     * Returns the shared ErrorEnvelopeSerializer singleton used for this type.
     */
    public final F5.a_2 serializer() {
        return ErrorEnvelopeSerializer.INSTANCE;
    }
}
