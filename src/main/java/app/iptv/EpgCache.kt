package app.iptv

import android.database.sqlite.SQLiteDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.withContext

/**
 * EPG cache filled from the provider API and kept in the local database.
 */
class EpgCache(val api: IptvRepository, @JvmField val db: CacheDatabase) {

    val mutex = Mutex()
    val semaphore = Semaphore(2)
    val cache = LinkedHashMap<String, Long>()

    companion object {
        private const val DAY_MS = 24 * 60 * 60 * 1000L

        suspend fun refreshEpg(cache: EpgCache, scope: String, auth: IptvAccount, channel: IptvChannel, dayStart: Long) {
            val db = cache.db
            val api = cache.api
            try {
                // A failed first request is treated as empty, so get_short_epg is tried; a failure
                // there is swallowed by the outer catch.
                var proglist = try {
                    api.getEpgListings(auth, channel, "get_simple_data_table")
                } catch (e: CancellationException) { throw e } catch (e: Exception) { emptyList() }
                if (proglist.isEmpty()) proglist = api.getEpgListings(auth, channel, "get_short_epg")

                val dayend = dayStart + DAY_MS
                // Keeps programs overlapping [dayStart, dayStart + 24 h); one ending exactly at
                // dayStart is dropped.
                proglist = proglist.filter { it.end > dayStart && it.start < dayend }

                // 400 programs give chunks of 192, 192 and 16.
                val chunks = proglist.chunked(192)
                val chunkName = channel.id
                db.runInTransaction(ChannelProgramsWriter(chunks.flatten(), scope, chunkName, db, dayStart))

                // limit total size
                val writableDatabase: SQLiteDatabase = db.writableDatabase
                writableDatabase.beginTransaction()
                try {
                    // Keeps only the 20000 rows with the highest rowid.
                    writableDatabase.execSQL("DELETE FROM programs WHERE rowid NOT IN (SELECT rowid FROM programs ORDER BY rowid DESC LIMIT 20000)")
                    // Drops this scope's epg-channel entries not updated in the last 24 hours.
                    writableDatabase.execSQL("DELETE FROM objects WHERE scope=? AND name LIKE 'epg-channel:%' AND updated<?", arrayOf(scope, System.currentTimeMillis() - DAY_MS))
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {}
        }
    }

    suspend fun loadPrograms(scope: String, channels: List<IptvChannel>) = withContext(Dispatchers.IO) {
        runInBackground(scope, channels)
    }

    /** The provider client, by the name the guide refresh uses. */
    val client: IptvRepository get() = api

    /** Whether [scope] has a saved provider account. */
    @Suppress("UNCHECKED_CAST")
    suspend fun readStoredLogin(scope: String): Boolean =
        withContext(Dispatchers.IO, AccountExistsQuery(this, scope, null) as suspend CoroutineScope.() -> Boolean)

    /** The saved account, catalog, favourites and recent channels of [scope]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadProviderState(scope: String): ChannelGroups =
        withContext(Dispatchers.IO, ChannelFetchContinuation(this, scope, null) as suspend CoroutineScope.() -> ChannelGroups)

    /** The full refresh of [scope]: catalog and guide; returns a message for the user, or null. */
    suspend fun runInBackground(scope: String, force: Boolean): String? = GuideRefresher(this, scope, force).refresh()

    /** The saved programmes of [channels] in the next 24 hours, by channel id (EpgProgramQuery). */
    @Suppress("UNCHECKED_CAST")
    suspend fun runInBackground(scope: String, channels: List<IptvChannel>): Map<String, List<IptvProgram>> =
        withContext(Dispatchers.IO, EpgProgramQuery(this, scope, channels, null) as suspend CoroutineScope.() -> Map<String, List<IptvProgram>>)

}
