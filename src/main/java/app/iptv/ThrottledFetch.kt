package app.iptv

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
        repository.lock.withPermit {
            val key = "$providerName:${channel.name}"
            val now = System.currentTimeMillis()
            val shouldRefresh = synchronized(repository.epgFetchTimes) {
                val last = repository.epgFetchTimes[key] ?: 0L
                // A missing key counts as time 0, so a first fetch always goes through; 300000 ms
                // is five minutes.
                if (now - last < 300000L) return@synchronized false
                if (repository.epgFetchTimes.size >= 512) {
                    repository.epgFetchTimes.remove(repository.epgFetchTimes.keys.first())
                }
                // The time is stored before the fetch, so a failing fetch is also not repeated for
                // five minutes.
                repository.epgFetchTimes[key] = now
                true
            }
            if (shouldRefresh) {
                repository.refreshEpg(providerName, account, channel, now)
            }
        }
    }
}
