/*
 * Exposes the shared ErrorEnvelopeSerializer instance as the ErrorEnvelope serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ErrorEnvelopeCompanion {
    public final KSerializer serializer() {
        return ErrorEnvelopeSerializer.INSTANCE;
    }
}
