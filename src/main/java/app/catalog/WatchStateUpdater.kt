/*
 * Sends either a mark-watched or a mark-unwatched call for the target's item type and id, chosen
 * by the markWatched flag.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope

class WatchStateUpdater(
	private val markWatched: Boolean,
	private val api: ApiClient,
	private val request: WatchedTarget,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		if (markWatched) {
			api.markWatched(request.itemType, request.itemId)
		} else {
			api.markUnwatched(request.itemType, request.itemId)
		}
	}
}
