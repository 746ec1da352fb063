package app.catalog

import api.ApiClient

/** The search screen's discover calls (its library calls are fetchMovieMetadata and fetchSeriesMetadata). */

/** Movies the discover search finds for [query] (`GET /api/discover/search?type=movie`). */
suspend fun ApiClient.searchMovieResults(query: String): List<*> = loadMovieDetails(query).items

/** Series the discover search finds for [query] (`GET /api/discover/search?type=series`). */
suspend fun ApiClient.searchSeriesResults(query: String): List<*> = loadSeriesDetails(query).items
