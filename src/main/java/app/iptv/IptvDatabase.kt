package app.iptv

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.auth.KeystoreCipher
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.KSerializer
import java.io.File

/**
 * The Live TV store, noBackupFilesDir/iptv.db. objects holds one payload per (scope, name):
 * "account", "catalog", "favorites", "recent" and "epg-channel:<id>" markers; programs holds the
 * guide. A scope is one server user.
 */
class IptvDatabase(context: Context) :
    SQLiteOpenHelper(context, File(context.noBackupFilesDir, "iptv.db").path, null, 1) {

    @JvmField val json = Json { ignoreUnknownKeys = true }

    companion object {
        /** The schema version of the file. */
        @JvmField val defaultVersion = 1
    }

    /** Seals every payload with AES-GCM under a key kept in the Android Keystore. */
    private val cipher = KeystoreCipher("quicksilver_iptv_v1")

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE objects (scope TEXT NOT NULL, name TEXT NOT NULL, payload BLOB NOT NULL, updated INTEGER NOT NULL, PRIMARY KEY(scope,name))")
        db.execSQL("CREATE TABLE programs (scope TEXT NOT NULL, channel TEXT NOT NULL, start INTEGER NOT NULL, end INTEGER NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, PRIMARY KEY(scope,channel,start))")
        db.execSQL("CREATE INDEX programs_window ON programs(scope,channel,end,start)")
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        db.rawQuery("PRAGMA journal_size_limit=4194304", null).use { it.moveToFirst() }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS objects")
        db.execSQL("DROP TABLE IF EXISTS programs")
        onCreate(db)
    }

    /** Runs [block] on the database in one transaction; an exception rolls it back and is rethrown. */
    fun runInTransaction(block: (SQLiteDatabase) -> Any?) {
        val db = writableDatabase
        db.beginTransaction()
        try {
            block(db)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** Writes the object [name] of [scope], encrypted, with its update time. */
    fun writeEncrypted(now: Long, scope: String, name: String, payload: String) {
        val values = ContentValues()
        values.put("scope", scope)
        values.put("name", name)
        values.put("payload", cipher.encrypt(payload.toByteArray(Charsets.UTF_8)))
        values.put("updated", now)
        writableDatabase.insertWithOnConflict("objects", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun readObject(scope: String, name: String): String? =
        readableDatabase.rawQuery("SELECT payload FROM objects WHERE scope=? AND name=?", arrayOf(scope, name)).use {
            if (it.moveToFirst()) String(cipher.decrypt(it.getBlob(0)), Charsets.UTF_8) else null
        }

    /** When the object was last written, or 0 if it never was. */
    fun getRevision(scope: String, name: String): Long =
        readableDatabase.rawQuery("SELECT updated FROM objects WHERE scope=? AND name=?", arrayOf(scope, name)).use {
            if (it.moveToFirst()) it.getLong(0) else 0L
        }

    fun deleteObject(scope: String, name: String) {
        writableDatabase.delete("objects", "scope=? AND name=?", arrayOf(scope, name))
    }

    /** Drops everything stored for [scope]: its objects and its guide. */
    fun clearScope(scope: String) {
        runInTransaction {
            writableDatabase.delete("objects", "scope=?", arrayOf(scope))
            writableDatabase.delete("programs", "scope=?", arrayOf(scope))
        }
    }

    private fun <T> decode(scope: String, name: String, serializer: KSerializer<T>): T? {
        val payload = readObject(scope, name) ?: return null
        return json.decodeFromString(serializer, payload)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadAccount(scope: String): IptvAccount? =
        decode(scope, "account", IptvAccount.Companion.serializer() as KSerializer<IptvAccount>)

    /** Saves the account and its catalog; a different account first wipes the scope. */
    @Suppress("UNCHECKED_CAST")
    fun saveAccount(scope: String, account: IptvAccount, catalog: IptvCatalog, now: Long) {
        val previous = try { loadAccount(scope) } catch (e: Exception) { null }
        runInTransaction {
            if (previous == null || previous.server != account.server || previous.username != account.username) {
                writableDatabase.delete("objects", "scope=?", arrayOf(scope))
                writableDatabase.delete("programs", "scope=?", arrayOf(scope))
            }
            writeEncrypted(now, scope, "account", json.encodeToString(IptvAccount.Companion.serializer() as KSerializer<IptvAccount>, account))
            writeEncrypted(now, scope, "catalog", json.encodeToString(IptvCatalog.Companion.serializer() as KSerializer<IptvCatalog>, catalog))
        }
    }

    /** Account, catalog, favourite ids and recent ids of [scope]; missing parts are empty. */
    @Suppress("UNCHECKED_CAST")
    fun loadScopeState(scope: String): ChannelGroups {
        val account = loadAccount(scope)
        val catalog = decode(scope, "catalog", IptvCatalog.Companion.serializer() as KSerializer<IptvCatalog>)
            ?: IptvCatalog(emptyList<IptvCategory>(), emptyList<IptvChannel>())
        val favorites = decode(scope, "favorites", SetSerializer(String.serializer())) ?: emptySet()
        val recent = decode(scope, "recent", ListSerializer(String.serializer())) ?: emptyList()
        return ChannelGroups(account, catalog, favorites, recent)
    }

    /** Saves the favourite channel ids of [scope]. */
    fun updateScopeChannels(scope: String, ids: Set<*>) {
        val list = ids.map { it.toString() }.toSet()
        writeEncrypted(System.currentTimeMillis(), scope, "favorites", json.encodeToString(SetSerializer(String.serializer()), list))
    }

    /** Deletes the programmes of one channel that overlap [from, to). */
    fun deletePrograms(scope: String, channel: String, from: Long, to: Long) {
        writableDatabase.delete("programs", "scope=? AND channel=? AND end>? AND start<?", arrayOf(scope, channel, from.toString(), to.toString()))
    }

    fun insertPrograms(scope: String, programs: List<IptvProgram>) {
        val db = writableDatabase
        for (program in programs) {
            val values = ContentValues()
            values.put("scope", scope)
            values.put("channel", program.channelId)
            values.put("start", program.start)
            values.put("end", program.end)
            values.put("title", program.title)
            values.put("description", program.description)
            db.insertWithOnConflict("programs", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }

    /** The programmes of [channels] that overlap the next 24 hours, by channel id, in start order. */
    fun loadPrograms(scope: String, channels: List<IptvChannel>): Map<String, List<IptvProgram>> {
        val now = System.currentTimeMillis()
        val end = now + 24 * 60 * 60 * 1000L
        val result = LinkedHashMap<String, List<IptvProgram>>()
        val db = readableDatabase
        for (channel in channels) {
            val list = ArrayList<IptvProgram>()
            db.rawQuery(
                "SELECT start, end, title, description FROM programs WHERE scope=? AND channel=? AND end>? AND start<? ORDER BY start",
                arrayOf(scope, channel.id, now.toString(), end.toString()),
            ).use {
                while (it.moveToNext()) {
                    list.add(IptvProgram(channel.id, it.getLong(0), it.getLong(1), it.getString(2), it.getString(3)))
                }
            }
            result[channel.id] = list
        }
        return result
    }

    /** The catalog last read or written, with its scope. */
    @Volatile @JvmField
    var currentCatalog: Pair<String, IptvCatalog>? = null

    /** When the object [name] of [scope] was last written, or 0. */
    fun lastUpdated(scope: String, name: String): Long = getRevision(scope, name)

    fun inTransaction(block: () -> Unit) = runInTransaction { block() }

    @Suppress("UNCHECKED_CAST")
    fun saveCatalog(scope: String, catalog: IptvCatalog, now: Long) {
        writeEncrypted(now, scope, "catalog", json.encodeToString(IptvCatalog.Companion.serializer() as KSerializer<IptvCatalog>, catalog))
    }

    /** Replaces the guide of [scope] with the programmes staged under [staging] and marks it ("epg"). */
    fun promoteStaging(scope: String, staging: String, now: Long) {
        runInTransaction {
            val db = writableDatabase
            db.delete("programs", "scope=?", arrayOf(scope))
            db.execSQL("UPDATE programs SET scope=? WHERE scope=?", arrayOf<Any>(scope, staging))
            writeEncrypted(now, scope, "epg", "")
        }
    }
}
