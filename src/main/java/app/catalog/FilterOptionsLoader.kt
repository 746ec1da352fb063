/*
 * Fetches the filter options for the browse screen on the IO dispatcher and returns the result
 * untyped. The view model's content type picks either the series endpoint or the movie endpoint.
 */
package app.catalog

import api.ApiClient
import api.FetchMovieFilters
import api.FetchPathRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterOptionsLoader(
	private val viewModel: ViewBindings,
	private val api: ApiClient,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		// Any content type other than exactly "series" falls through to the movie endpoint.
		return if (viewModel.contentType() == "series") {
			val path = ApiClient.appendQuery(
				"/api/series/filters",
				Pair("search", null),
				Pair("watched", null),
				Pair("favorite", null)
			)
			// Series use the generic path record fetch and movies use FetchMovieFilters, so the
			// two branches can return different result types.
			withContext(Dispatchers.IO, FetchPathRecord(api, path))
		} else {
			val path = ApiClient.appendQuery(
				"/api/movies/filters",
				Pair("search", null),
				Pair("watched", null),
				Pair("favorite", null)
			)
			withContext(Dispatchers.IO, FetchMovieFilters(api, path))
		}
	}
}
