/*
 * Fetches an account's live channels with one get_live_streams request, which is abandoned once
 * the calling coroutine stops being active.
 */
package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Fetches all live channels in one request. */
class LiveStreamsJob(val api: IptvRepository, val category: IptvAccount) {

    suspend fun CoroutineScope.run(): List<IptvChannel> {
        // Captured here so the cancel callback can keep checking this context while sendRequest
        // runs.
        val context = coroutineContext
        val request = api.buildApiUrlWithDefaults(category, "player_api.php", "get_live_streams")
        return api.sendRequest(request, shouldCancel = { !context.isActive })
    }
}
