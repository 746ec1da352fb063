/*
 * Fetches movie and series metadata and search results for one query at once and combines them
 * into a SearchResults.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class SectionsLoader(
    private val service: ApiClient,
    private val query: String,
) {
    /**
     * All four requests start on Dispatchers.IO in the caller's scope before any await, so they
     * overlap and the slowest sets the wait; an exception from any is rethrown by its await.
     */
    suspend fun load(scope: CoroutineScope): SearchResults {
        val moviesDeferred = scope.async(Dispatchers.IO) { service.fetchMovieMetadata(query) }
        val seriesDeferred = scope.async(Dispatchers.IO) { service.fetchSeriesMetadata(query) }
        val movieResultsDeferred = scope.async(Dispatchers.IO) { service.searchMovieResults(query) }
        val seriesResultsDeferred = scope.async(Dispatchers.IO) { service.searchSeriesResults(query) }

        return SearchResults(
            moviesDeferred.await(),
            seriesDeferred.await(),
            movieResultsDeferred.await(),
            seriesResultsDeferred.await(),
        )
    }
}
