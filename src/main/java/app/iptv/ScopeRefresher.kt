/*
 * Holding the cache mutex, runs ScopeCleaner for the scope in one transaction, so it cannot
 * overlap AccountCatalogLoader's write.
 */
package app.iptv

import app.iptv.ScopeDbAction as ScopeCleaner
import kotlinx.coroutines.sync.withLock

class ScopeRefresher(private val epgCache: EpgCache, private val scope: String) {
    suspend operator fun invoke() {
        epgCache.mutex.withLock {
            epgCache.db.runInTransaction(ScopeCleaner(epgCache.db, scope, 0))
        }
    }
}
