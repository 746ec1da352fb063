package app.catalog;

/**
 * What a catalog card points at: a movie ({@link MovieId}), a series ({@link SeriesId}), a ready
 * queue item to play ({@link Playback}) or a discover result ({@link DiscoverEntry}).
 */
public interface CatalogEntry {
}
