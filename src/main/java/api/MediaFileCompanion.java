/*
 * Static entry point that returns the shared MediaFileSerializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class MediaFileCompanion {
    public final KSerializer serializer() {
        return MediaFileSerializer.INSTANCE;
    }
}
