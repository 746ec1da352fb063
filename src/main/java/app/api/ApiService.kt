package app.api

import app.iptv.AccountCatalogLoader
import app.iptv.EpgCache
import app.iptv.IptvAccount
import app.iptv.IptvRepository
import app.iptv.LoadAccountSuspend
import app.iptv.ScopeRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The Live TV account store of the login sync: reads, installs (login, then channel categories
 * and streams, then saved with the catalog) and removes the provider account of a scope.
 * [kind] is the variant the dependency graph builds (2: the Live TV login store).
 */
class ApiService(val kind: Int, val epgCache: EpgCache) {

    @Suppress("UNCHECKED_CAST")
    suspend fun loadAccount(scope: String): IptvAccount? =
        withContext(Dispatchers.IO, LoadAccountSuspend(epgCache, scope, null) as suspend kotlinx.coroutines.CoroutineScope.() -> IptvAccount?)

    /** Signs in to the provider and saves the account with its catalog (AccountCatalogLoader); throws IptvException. */
    suspend fun saveAccount(scope: String, account: IptvAccount) {
        withContext(Dispatchers.IO) { AccountCatalogLoader(epgCache, account, scope)() }
    }

    suspend fun clearAccount(scope: String) {
        withContext(Dispatchers.IO) { ScopeRefresher(epgCache, scope)() }
    }

    fun normalizeServerUrl(value: String): String = IptvRepository.normalizeServerUrl(value)
}
