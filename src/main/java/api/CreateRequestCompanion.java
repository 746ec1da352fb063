/*
 * Returns the shared CreateRequestSerializer instance for encoding and decoding requests.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class CreateRequestCompanion {
    public final KSerializer serializer() {
        return CreateRequestSerializer.INSTANCE;
    }
}
