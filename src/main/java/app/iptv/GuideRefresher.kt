/*
 * Refreshes one scope's channel list and program guide, then prunes stored listings, all while
 * holding the store's mutex. The catalog step's result, or the saved catalog if it fails, feeds
 * the guide step. The guide step fills a staging scope and promotes it only if programs arrived.
 * It returns a warning for the user, or null when nothing failed or no account is saved.
 */
package app.iptv

import app.serial.TransactionBlock

import kotlin.coroutines.cancellation.CancellationException

class GuideRefresher(
    private val store: EpgCache,
    private val scopeName: String,
    private val forceRefresh: Boolean
) {
    suspend fun refresh(): String? {
        // RecentChannelsSaver locks the same store.mutex, so the two never interleave on scope
        // state; the outer finally always releases it.
        store.mutex.lock()
        try {
            val db = store.db
            val now = System.currentTimeMillis()
            val state = db.loadScopeState(scopeName)
            // With no saved account, nothing is fetched or pruned.
            val account = state.account ?: return null
            var catalog = state.catalog
            var message: String? = null
            // The channel list is fetched again at most once a day unless forced
            if (forceRefresh || now - db.getRevision(scopeName, "catalog") >= 86_400_000L) {
                try {
                    val client = store.client
                    val signedIn = client.authenticate(account)
                    val fetched = client.fetchCatalog(signedIn)
                    catalog = fetched
                    db.runInTransaction(TransactionBlock(scopeName, fetched, db, now, 1))
                    // The in-memory copy changes only after the transaction succeeds.
                    db.cachedCatalog = Pair(scopeName, fetched)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // catalog keeps its saved value, so the guide step still runs on the old
                    // channel list.
                    message = "Channel refresh failed. Showing the saved channels."
                }
            }
            // The full guide is skipped for large channel lists and kept for four hours unless forced
            if (catalog.channels.size <= 300 &&
                (forceRefresh || now - db.getRevision(scopeName, "epg") >= 14_400_000L)
            ) {
                val staging = "$scopeName:staging"
                // Staging is emptied before it is filled and again in finally, so leftovers from a
                // failed run are never promoted.
                db.runInTransaction(ScopeDbAction(db, staging, 0))
                try {
                    val pending = ArrayList<Program>()
                    var count = 0
                    store.client.refreshChannels(account, catalog.channels.filterIsInstance<IptvChannel>(), now) { program ->
                        count++
                        pending.add(program)
                    }
                    db.savePrograms(staging, pending)
                    // An empty download leaves the current listings in place instead of replacing
                    // them with nothing.
                    if (count > 0) {
                        db.promoteStaging(scopeName, staging, now)
                    } else {
                        message = "Full guide unavailable. Loading listings for visible channels."
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    message = "Guide refresh failed. Saved listings are still available."
                } finally {
                    db.runInTransaction(ScopeDbAction(db, staging, 0))
                }
            }
            if (forceRefresh) {
                // A forced refresh also drops the stored per-channel guide entries and clears the
                // in-memory cache.
                db.writableDatabase.delete("objects", "scope=? AND name LIKE 'epg-channel:%'", arrayOf(scopeName))
                synchronized(store.cache) { store.cache.clear() }
            }
            db.writableDatabase.delete("programs", "end<=?", arrayOf(now.toString()))
            val wdb = db.writableDatabase
            wdb.beginTransaction()
            try {
                // Keeps only the 20,000 rows with the highest rowid; for example, 20,500 rows lose
                // the 500 with the lowest rowid.
                wdb.execSQL("DELETE FROM programs WHERE rowid NOT IN (SELECT rowid FROM programs ORDER BY rowid DESC LIMIT 20000)")
                wdb.execSQL(
                    "DELETE FROM objects WHERE scope=? AND name LIKE 'epg-channel:%' AND updated<?",
                    arrayOf<Any>(scopeName, System.currentTimeMillis() - 86_400_000L)
                )
                wdb.setTransactionSuccessful()
            } finally {
                wdb.endTransaction()
            }
            // message is simply reassigned, so a guide failure message replaces an earlier catalog
            // failure message.
            return message
        } finally {
            store.mutex.unlock()
        }
    }
}
