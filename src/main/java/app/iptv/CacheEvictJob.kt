package app.iptv

import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Deletes the cached provider data of a login while holding the manager's mutex.
 */
internal class CacheEvictJob(val repository: LiveTvLoginManager, val key: String) {

    suspend fun run() {
        repository.mutex.withLock {
            // A failed delete is only logged; the login's times, pending entry and state are still
            // cleared.
            try {
                repository.repository.clearAccount(key)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w("Live TV data could not be removed: %s", e.javaClass.simpleName)
            }
            repository.loginTimes.remove(key)
            repository.pendingLogins.remove(key)
            // only clear the published state if it's still about this login
            if (repository.loginState.value.scope == key) repository.publishState(key, null, false)
        }
    }
}
