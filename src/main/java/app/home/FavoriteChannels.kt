package app.home

import app.iptv.EpgCache
import app.iptv.IptvFavoriteChannel
import app.iptv.LoadFavoritesSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The favourite channels of [scope] in catalog order, each with its 1-based catalog number, as the
 * store's favourite index keeps them (LoadFavoritesSuspend). Empty when the scope has no account or
 * no favourites, or when the store can't be read.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadFavoritesSuspend(cache: EpgCache, scope: String): List<IptvFavoriteChannel> =
    coroutineScope(LoadFavoritesSuspend(cache, scope, null) as suspend CoroutineScope.() -> List<IptvFavoriteChannel>)
