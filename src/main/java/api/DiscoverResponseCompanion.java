/*
 * Returns DiscoverResponseSerializer.INSTANCE as the KSerializer for DiscoverResponse values.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class DiscoverResponseCompanion {
    public final KSerializer serializer() {
        return DiscoverResponseSerializer.INSTANCE;
    }
}
