package app.iptv

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.withPermit

/**
 * Refreshes the EPG of a channel at most once every five minutes per provider
 * and channel. At most 512 fetch times are kept; the oldest entry goes first.
 */
class ThrottledFetch(
    private val repository: EpgCache,
    private val providerName: String,
    private val channel: IptvChannel,
    private val account: IptvAccount,
) {
    suspend fun run() {
        repository.semaphore.withPermit {
            val key = "$providerName:${channel.id}"
            val now = System.currentTimeMillis()
            val shouldRefresh = synchronized(repository.cache) {
                val last = repository.cache[key] ?: 0L
                // A missing key counts as time 0, so a first fetch always goes through; 300000 ms
                // is five minutes.
                if (now - last < 300000L) return@synchronized false
                if (repository.cache.size >= 512) {
                    repository.cache.remove(repository.cache.keys.first())
                }
                // The time is stored before the fetch, so a failing fetch is also not repeated for
                // five minutes.
                repository.cache[key] = now
                true
            }
            if (shouldRefresh) {
                try {
                    EpgCache.refreshEpg(repository, providerName, account, channel, now)
                } catch (e: CancellationException) {
                    // A fetch cancelled with its caller (the guide moved on to other channels) did not
                    // happen, so it does not hold the channel off for five minutes.
                    synchronized(repository.cache) { repository.cache.remove(key) }
                    throw e
                }
            }
        }
    }
}
