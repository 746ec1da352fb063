package app.ui.helpers

import app.iptv.IptvChannel
import app.iptv.IptvFavoriteChannel

object ListUtils {
    /** The channels whose ids are in [favorites], in catalog order, each with its 1-based number in [channels]. */
    @JvmStatic
    fun pickFavorites(channels: List<*>, favorites: Set<*>): List<IptvFavoriteChannel> =
        channels.mapIndexedNotNull { index, channel ->
            channel as IptvChannel
            if (channel.id in favorites) IptvFavoriteChannel(index + 1, channel) else null
        }
}
