/*
 * Exposes the shared PagedSeriesSerializer instance as the PagedSeries serializer.
 */
package api;

import kotlinx.serialization.KSerializer;
public final class PagedSeriesCompanion {
    public final KSerializer serializer() {
        return PagedSeriesSerializer.INSTANCE;
    }
}
