package app.catalog

import api.ApiClient

/**
 * Requests a single page of size 25 and returns only its items.
 */
internal suspend fun ApiClient.fetchMovieMetadata(query: String) = getMoviePage(
    pageSize = 25,
    query = query,
).items
