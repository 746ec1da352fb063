/*
 * Returns the shared ClientQuirkSerializer instance for encoding and decoding ClientQuirk values.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ClientQuirkCompanion {
    public final KSerializer serializer() {
        return ClientQuirkSerializer.INSTANCE;
    }
}
