/*
 * Requests the first page (start 0) for the filter and query, the same call as ItemsLoader.
 * ParallelRowsLoader runs it alongside the filter fetch.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope

class ItemsRefreshLoader(
	private val viewModel: ViewBindings,
	private val api: ApiClient,
	private val filter: BrowseFilter,
	private val query: String?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		return viewModel.requestPage(api, 0, filter, query)
	}
}
