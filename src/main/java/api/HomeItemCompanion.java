/*
 * Exposes the shared HomeItemSerializer instance as the HomeItem serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class HomeItemCompanion {
    public final KSerializer serializer() {
        return HomeItemSerializer.INSTANCE;
    }
}
