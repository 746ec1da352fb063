/*
 * Returns the single PagedMoviesSerializer instance for encoding and decoding PagedMovies.
 */
package api;

import kotlinx.serialization.KSerializer;

public final class PagedMoviesCompanion {
    public final KSerializer serializer() {
        return PagedMoviesSerializer.INSTANCE;
    }
}
