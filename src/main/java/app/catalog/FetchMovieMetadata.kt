/*
 * Returns the items of one movie page searched by query, limit 25.
 */
package app.catalog

import api.ApiClient

internal suspend fun ApiClient.fetchMovieMetadata(query: String) = getMoviePage(
    limit = 25,
    search = query,
).items
