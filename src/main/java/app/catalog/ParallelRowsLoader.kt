/*
 * Starts the filter fetch and the first-page fetch as two IO coroutines in the caller's scope,
 * then returns both results as a pair with the filters first.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParallelRowsLoader(
	private val viewModel: ViewBindings,
	private val api: ApiClient,
	private val filter: BrowseFilter,
	private val query: String?,
) : suspend (CoroutineScope) -> Pair<Any?, Any?> {
	override suspend fun invoke(scope: CoroutineScope): Pair<Any?, Any?> {
		// Filters and the first page are requested concurrently
		val filtersDeferred = scope.async(
			Dispatchers.IO,
			block = FilterOptionsLoader(viewModel, api)
		)
		val rowsDeferred = scope.async(
			Dispatchers.IO,
			block = ItemsRefreshLoader(viewModel, api, filter, query)
		)
		// Awaiting the filters first does not hold back the rows request, which is already
		// running. A failure in either child is rethrown by its await.
		val filters = filtersDeferred.await()
		return Pair(filters, rowsDeferred.await())
	}
}
