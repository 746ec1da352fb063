package app.catalog

import api.ApiClient
import api.DiscoverResponse as BrowsePage
import api.MediaType

/**
 * Searches the discover list for movies only (GET /api/discover/search?type=movie).
 */
internal suspend fun ApiClient.loadMovieDetails(query: String): BrowsePage =
    searchMedia(MediaType.Movie, query)
