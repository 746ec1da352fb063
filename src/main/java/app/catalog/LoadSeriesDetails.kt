package app.catalog

import api.ApiClient
import api.DiscoverResponse as BrowsePage
import api.MediaType

/**
 * Searches the discover list for series only (GET /api/discover/search?type=series).
 */
internal suspend fun ApiClient.loadSeriesDetails(query: String) : BrowsePage =
    searchMedia(MediaType.Series, query)
