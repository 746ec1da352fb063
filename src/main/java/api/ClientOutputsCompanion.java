/*
 * Returns the shared ClientOutputsSerializer singleton as the KSerializer for ClientOutputs.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ClientOutputsCompanion {
    public final KSerializer serializer() {
        return ClientOutputsSerializer.INSTANCE;
    }
}
