package app.catalog

import api.ApiClient
import api.MediaType2
import app.ui.helpers.searchByType

/**
 * Searches movies only, passing the query through searchByType.
 */
internal suspend fun ApiClient.loadMovieDetails(query: String): BrowsePage =
    searchByType(api = this, type = MediaType2.Movie, query = query)
