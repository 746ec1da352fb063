/*
 * Returns the shared DiscoverItemSerializer instance, the serializer for DiscoverItem.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class DiscoverItemCompanion {

    public final KSerializer serializer() {
        return DiscoverItemSerializer.instance;
    }
}
