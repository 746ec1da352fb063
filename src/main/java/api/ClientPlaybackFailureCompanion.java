/*
 * Returns the single shared ClientPlaybackFailureSerializer instance for ClientPlaybackFailure
 * values.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ClientPlaybackFailureCompanion {
    public final KSerializer serializer() {
        return ClientPlaybackFailureSerializer.INSTANCE;
    }
}
