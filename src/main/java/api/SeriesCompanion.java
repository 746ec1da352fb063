/*
 * Gives static access to the one SeriesSerializer instance for Series.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class SeriesCompanion {
    public final KSerializer serializer() {
        return SeriesSerializer.INSTANCE;
    }
}
