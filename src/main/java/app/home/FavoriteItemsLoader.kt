package app.home

import android.support.v4.media.session.b_2
import app.iptv.EpgCache
import app.iptv.IptvFavoriteChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class FavoriteItemsLoader(private val repository: EpgCache) {
    /**
     * Loaded on the IO dispatcher and capped at 40 favourites.
     */
    suspend fun fetchPrograms(scope: String): List<IptvFavoriteChannel> =
        withContext(Dispatchers.IO) { loadFavoritesSuspend(repository, scope) }
            .take(40)

    suspend fun buildFavoriteItems(
        scope: String,
        channels: List<IptvFavoriteChannel>,
        nowMillis: Long,
    ): List<LiveChannelCard> {
        if (channels.isEmpty()) {
            return emptyList()
        }
        // If the programme lookup fails, cards are still built without programme info;
        // cancellation is still rethrown.
        val programs = try {
            repository.runInBackground(scope, channels.map { it.channel })
        } catch (err: CancellationException) {
            throw err
        } catch (_: Exception) {
            emptyMap()
        }
        return channels.map { row ->
            val channel = row.channel
            val now = b_2.o(nowMillis, programs[channel.id].orEmpty())
            LiveChannelCard(
                id = channel.id,
                name = channel.name,
                logo = channel.logo,
                programTitle = now?.title?.takeIf { it.isNotBlank() },
                programEnd = now?.end,
                progressPermille = now?.let {
                    ((nowMillis - it.start) * 1000 / (it.end - it.start).coerceAtLeast(1)).toInt()
                        .coerceIn(0, 1000)
                },
            )
        }
    }
}
