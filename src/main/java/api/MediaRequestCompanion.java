/*
 * Static entry point that returns the shared MediaRequestSerializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class MediaRequestCompanion {
    public final KSerializer serializer() {
        return MediaRequestSerializer.INSTANCE;
    }
}
