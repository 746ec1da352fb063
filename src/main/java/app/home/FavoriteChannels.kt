package app.home

import app.iptv.EpgCache
import app.iptv.IptvChannel
import app.iptv.IptvFavoriteChannel

/**
 * The favourite channels of [scope] in catalog order, each with its 1-based catalog number. Empty
 * when the scope has no account or no favourites. Blocking; callers run it on the IO dispatcher.
 */
internal fun loadFavoritesSuspend(cache: EpgCache, scope: String): List<IptvFavoriteChannel> {
    val state = cache.db.loadScopeState(scope)
    if (state.account == null || state.favorites.isEmpty()) return emptyList()
    return state.catalog.channels.mapIndexedNotNull { index, channel ->
        channel as IptvChannel
        if (channel.id in state.favorites) IptvFavoriteChannel(index + 1, channel) else null
    }
}
