/*
 * Moves to the next entry, honouring repeat mode; when none follows a playing entry, it dispatches
 * QueueEndedEvent and clears the current entry.
 */
package app.paging

import app.playback2.BrowseFiltersSerializer
import events.QueueEndedEvent

internal suspend fun PagedDataSource.prefetchContinuation(config: BrowseFiltersSerializer) {
	val result = loadFromKey(true)
	if (result == null && generation.value != -1) {
		controller().dispatch(QueueEndedEvent(config.id))
		loadPage(-1, true)
	}
}
