/*
 * Loads one season's episodes into the detail host, using the season state's API and generation.
 * API failures are logged instead of thrown.
 */
package app.catalog

import api.ApiException
import app.quicksilver.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import logging.Log2
import java.util.concurrent.CancellationException

class SeasonEpisodesLoader(
	private val host: ItemDetailFragment,
	private val seasonId: Long,
	private val season: SessionState,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val seasonEntry = host.seasonEpisodes.containsKey(seasonId)
		// Seasons already present in seasonEpisodes load at once; any other season waits 250 ms
		// first.
		if (!seasonEntry) {
			// Wait briefly when the season has no episodes stored yet
			delay(250)
		}
		try {
			host.loadSeasonEpisodes(season.api, season.generation, seasonId)
		} catch (error: CancellationException) {
			throw error
		} catch (error: ApiException) {
			Log2.d(error, "Unable to load Quicksilver season episodes")
		}
	}
}
