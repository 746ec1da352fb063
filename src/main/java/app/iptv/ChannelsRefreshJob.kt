/*
 * Refreshes guide data for one profile: it starts background cache work, filters the channels on
 * the IO dispatcher, then fetches each remaining channel concurrently.
 */
package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

class ChannelsRefreshJob(
    private val cache: EpgCache,
    private val profileId: String,
    private val channelIds: List<IptvChannel>,
    private val filter: IptvAccount
) {
    suspend fun run(scope: CoroutineScope) {
        val ce = cache.runInBackground(profileId, channelIds)
        @Suppress("UNCHECKED_CAST")
        val urlList = withContext(Dispatchers.IO,
            ChannelEpgFilter(cache, profileId, channelIds, ce, null) as suspend CoroutineScope.() -> List<IptvChannel>
        )
        // Each fetch runs as an async child of the caller's scope; awaitAll waits for all of them
        // and throws if any one fails.
        urlList.map { url ->
            scope.async(Dispatchers.IO) {
                ThrottledFetch(cache, profileId, url, filter).run()
            }
        }.awaitAll()
    }
}
