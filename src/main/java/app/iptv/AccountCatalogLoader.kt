/*
 * Normalizes the account's server URL, logs in, and loads its channel categories. It then writes
 * the result to the database in one transaction while holding the cache mutex.
 */
package app.iptv

import app.dispatch.ActionHandler
import app.iptv.IptvRepository as XtreamClient
import kotlinx.coroutines.sync.withLock

class AccountCatalogLoader(private val epgCache: EpgCache, private val account: IptvAccount, private val scope: String) {
    suspend operator fun invoke() {
        val api = epgCache.api
        val normalizedAccount = account.copy(server = XtreamClient.normalizeServerUrl(account.server))
        val loadedAccount = api.loginAccount(normalizedAccount)
        val categories = api.loadChannelCategories(loadedAccount)
        // The network calls finish before the lock is taken, so the mutex guards only the database
        // write. ScopeRefresher waits on the same mutex.
        epgCache.mutex.withLock {
            epgCache.db.runInTransaction(ActionHandler(epgCache.db, scope, loadedAccount, categories, 6))
        }
    }
}
