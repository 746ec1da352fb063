/*
 * Turns the cached favourite channels of a scope into LiveChannelCard values for the programme
 * airing at a given time. fetchPrograms reads at most 40 favourites on the IO dispatcher, and
 * buildFavoriteItems then loads their programmes in one call.
 */
package app.home

import app.iptv.currentProgram
import app.iptv.EpgCache
import app.iptv.IptvFavoriteChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class FavoriteItemsLoader(private val repository: EpgCache) {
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
        // A failed programme lookup still yields cards, only without programme data; cancellation
        // is rethrown so the coroutine stops.
        val programs = try {
            repository.loadPrograms(scope, channels.map { it.channel })
        } catch (err: CancellationException) {
            throw err
        } catch (_: Exception) {
            emptyMap()
        }
        return channels.map { row ->
            val channel = row.channel
            val now = currentProgram(nowMillis, programs[channel.id].orEmpty())
            // Progress is the permille of the programme elapsed, clamped to 0..1000: start 1000,
            // end 5000 and now 2000 give 1000 * 1000 / 4000 = 250. A zero-length programme divides
            // by 1.
            LiveChannelCard(
                channel.id,
                channel.name,
                channel.logo,
                now?.title?.takeIf { it.isNotBlank() },
                now?.end,
                now?.let {
                    ((nowMillis - it.start) * 1000 / (it.end - it.start).coerceAtLeast(1)).toInt()
                        .coerceIn(0, 1000)
                },
            )
        }
    }
}
