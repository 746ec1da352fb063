/*
 * Loads the first page of browse items for the given filter and query through the view model,
 * always with a start value of 0.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope

class ItemsLoader(
	private val viewModel: ViewBindings,
	private val api: ApiClient,
	private val filter: BrowseFilter,
	private val query: String?,
) : suspend (CoroutineScope) -> Any? {
	override suspend fun invoke(scope: CoroutineScope): Any? {
		return viewModel.requestPage(api, 0, filter, query)
	}
}
