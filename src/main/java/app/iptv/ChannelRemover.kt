package app.iptv

import kotlinx.coroutines.sync.withLock

/**
 * Adds the channel to the set stored for the provider, or removes it when it
 * is already there.
 */
internal class ChannelRemover(
    private val repository: EpgCache,
    private val providerName: String,
    private val channelId: String,
) {
    suspend fun run() {
        // Holding the mutex makes the read and the write one step, so a concurrent toggle cannot
        // overwrite this change.
        repository.mutex.withLock {
            val db = repository.db
            val current = db.loadScopeState(providerName).channelIds
            val updated = if (channelId in current) current - channelId else current + channelId
            db.runInTransaction { db.updateScopeChannels(providerName, updated) }
        }
    }
}
