package api

import java.io.IOException
import kotlinx.serialization.SerializationException

/**
 * Reads the on-disk quirk table for [key] and publishes it, unless the cache has moved past
 * [generation] meanwhile (checked under [ClientQuirkCache.lock]). An unreadable snapshot is
 * deleted. When [refresh] is set, the table is then refreshed through [client].
 */
internal suspend fun ClientQuirkCache.loadQuirkCache(
    key: String,
    refresh: Boolean,
    client: ApiClient,
    generation: Long,
) {
    var cached: ClientQuirks? = null
    val file = cacheFile(key)
    // No file: nothing is published, though the refresh still runs.
    if (file.isFile) {
        try {
            cached = json.decodeFromString(ClientQuirks.Companion.serializer(), file.readText()) as ClientQuirks
        } catch (cause: SerializationException) {
            logger("Discarding unreadable client quirk cache", cause)
            // Bad content is deleted; an IOException keeps the file for a later read.
            file.delete()
        } catch (cause: IOException) {
            logger("Could not read client quirk cache", cause)
        }
    }
    if (cached != null) {
        // Read outside the lock; a changed generation drops this stale snapshot.
        synchronized(lock) { if (generation == this.generation) SharedStateHolder.setServerTable(cached) }
    }
    if (refresh) refresh(client, key, generation)
}
