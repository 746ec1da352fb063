/*
 * Exposes the shared ClientQuirksSerializer instance as the ClientQuirks serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ClientQuirksCompanion {
    public final KSerializer serializer() {
        return ClientQuirksSerializer.INSTANCE;
    }
}
