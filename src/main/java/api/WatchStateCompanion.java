/*
 * Returns the single shared WatchStateSerializer instance for WatchState values.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class WatchStateCompanion {
    public final KSerializer serializer() {
        return WatchStateSerializer.INSTANCE;
    }
}
