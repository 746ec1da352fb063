/*
 * Returns the single shared MovieDetailSerializer held in its static field.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class MovieDetailCompanion {
    public final KSerializer serializer() {
        return MovieDetailSerializer.INSTANCE;
    }
}
