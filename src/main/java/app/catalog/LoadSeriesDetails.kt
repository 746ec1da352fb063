package app.catalog

import api.ApiClient
import api.MediaType2
import app.ui.helpers.searchByType

/**
 * Searches series only, passing the query through searchByType.
 */
internal suspend fun ApiClient.loadSeriesDetails(query: String) : BrowsePage =
    searchByType(api = this, type = MediaType2.Series, query = query)
