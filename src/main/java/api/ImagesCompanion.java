/*
 * Hands out the shared ImagesSerializer instance as Images' serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class ImagesCompanion {
    public final KSerializer serializer() {
        return ImagesSerializer.serializer;
    }
}
