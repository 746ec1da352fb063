package app.catalog

import api.ApiClient
import api.MediaType

/** The search screen's server calls: the library's first 25 matches, then the discover matches. */
private const val SEARCH_LIMIT = 25

/** Movies of the library whose title matches [query] (`GET /api/movies?search=`). */
suspend fun ApiClient.searchMovies(query: String): List<*> = getMoviePage(limit = SEARCH_LIMIT, search = query).items

/** Series of the library whose title matches [query] (`GET /api/series?search=`). */
suspend fun ApiClient.searchSeries(query: String): List<*> = getSeriesPage(limit = SEARCH_LIMIT, search = query).items

/** Movies the discover search finds for [query] (`GET /api/discover/search?type=movie`). */
suspend fun ApiClient.searchMovieResults(query: String): List<*> = searchMedia(MediaType.Movie, query).items

/** Series the discover search finds for [query] (`GET /api/discover/search?type=series`). */
suspend fun ApiClient.searchSeriesResults(query: String): List<*> = searchMedia(MediaType.Series, query).items
