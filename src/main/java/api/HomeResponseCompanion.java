/*
 * Returns the single HomeResponseSerializer instance for encoding and decoding HomeResponse.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class HomeResponseCompanion {
    public final KSerializer serializer() {
        return HomeResponseSerializer.INSTANCE;
    }
}
