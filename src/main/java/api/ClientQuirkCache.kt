/*
 * Each session change bumps a generation counter under lock, cancels the running refresh and, for
 * a non-null client, launches a new one on an IO scope. The refresh fetches without the lock, then
 * commits only if the generation is unchanged, writing or deleting the hashed cache file before
 * publishing. The client's baseUrl serves as the user id.
 */
package api

import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Fetches the server's client quirk table for the current session, keeps a per-user copy on
 * disk and publishes it to SharedStateHolder. A user change clears the published table until
 * the new user's table arrives, so one user's table is never applied to another.
 */
internal class ClientQuirkCache(
    private val cacheDir: File,
    val logger: (String, Throwable?) -> Unit
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val json = ApiClient.jsonConfig

    val lock = Any()
    /**
     * Guarded by lock; a refresh commits only while the value it captured is still current.
     */
    var generation = 0L
    private var refreshJob: Job? = null
    private var activeUserId: String? = null
    private var cachedUserId: String? = null

    fun onSessionChanged(client: ApiClient?, lowPriority: Boolean) {
        synchronized(lock) {
            generation += 1
            val localGeneration = generation
            // Cancelled refreshes rethrow CancellationException; the generation check covers one
            // that already got past its fetch.
            refreshJob?.cancel()
            val userId = client?.baseUrl
            if (userId != activeUserId) {
                activeUserId = userId
                // Only a real identity change unpublishes, so repeating the same session keeps the
                // table visible.
                SharedStateHolder.setServerTable(null)
            }
            if (client == null || userId == null) {
                cachedUserId = null
                return
            }
            val freshBucket = cachedUserId == userId
            refreshJob = scope.launch {
                // Yields once only when low priority and this user's table has not been committed
                // yet.
                if (lowPriority && !freshBucket) yield()
                refresh(client, userId, localGeneration)
            }
        }
    }

    suspend fun refresh(client: ApiClient, userId: String, startingGeneration: Long) {
        val table = try {
            client.getClientQuirks("androidtv")
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // A failed refresh keeps the cached table in place.
            logger("Could not refresh client quirks (status=${e.statusCode}); keeping cached table", e)
            return
        }
        // Example: a refresh started at generation 3, then the user switches and generation
        // becomes 4, so this result is dropped untouched.
        synchronized(lock) {
            // Stale-generation guard: a newer session change wins.
            if (startingGeneration != generation) return
            cachedUserId = userId
            if (table == null) {
                logger("Server has no client quirk table; using built-in version 1", null)
                cacheFile(userId).delete()
            } else {
                writeCache(userId, table)
                logger("Client quirk table version ${table.version} (${table.quirks.size} entries) from server", null)
            }
            SharedStateHolder.setServerTable(table)
        }
    }

    private fun writeCache(userId: String, table: ClientQuirks) {
        try {
            cacheDir.mkdirs()
            val target = cacheFile(userId)
            // Writing a .tmp sibling and renaming replaces the cache whole; on a failed rename the
            // temp file is removed and the failure is only logged.
            val tmp = File(cacheDir, target.name + ".tmp")
            tmp.writeText(json.encodeToString(ClientQuirks.Companion.serializer(), table))
            if (!tmp.renameTo(target)) {
                tmp.delete()
                logger("Could not replace client quirk cache", null)
            }
        } catch (e: IOException) {
            logger("Could not write client quirk cache", e)
        }
    }

    fun cacheFile(userId: String): File {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(userId.lowercase(Locale.ROOT).toByteArray())
        // SHA-256 gives 64 hex digits; take(32) keeps 16 bytes, and lowercasing first maps case
        // variants of an id to one file.
        val hex = digest.joinToString("") { "%02x".format(it) }.take(32)
        return File(cacheDir, "$hex.json")
    }
}
