/*
 * Requests the next page by passing the view model's itemCount, read when the loader runs, as the
 * start value. Each call therefore continues after the items already held.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope

class PagedItemsLoader(
	private val viewModel: ViewBindings,
	private val api: ApiClient,
	private val filter: BrowseFilter,
	private val query: String?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		return viewModel.requestPage(api, viewModel.itemCount, filter, query)
	}
}
