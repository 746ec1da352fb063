/*
 * Returns the shared ImageInfoSerializer instance whenever a serializer is requested.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class ImageInfoCompanion {

    public final KSerializer serializer() {
        return ImageInfoSerializer.INSTANCE;
    }
}
