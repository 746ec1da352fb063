/*
 * Returns MediaStreamSerializer.instance as the KSerializer used for MediaStream values.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class MediaStreamCompanion {
    public final KSerializer serializer() {
        return MediaStreamSerializer.instance;
    }
}
