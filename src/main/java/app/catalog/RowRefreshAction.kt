/*
 * Forwards the watched target and refresh flag to the host's setWatched. The host is
 * ItemDetailFragment, imported under the alias BrowseRepository.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope
import app.catalog.ItemDetailFragment as BrowseRepository

class RowRefreshAction(
	private val host: BrowseRepository,
	private val request: WatchedTarget,
	private val refresh: Boolean,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		host.setWatched(request, refresh)
	}
}
