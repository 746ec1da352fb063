// Stand-in for the TV's channels provider (authority android.media.tv), which belongs to the
// device and which Robolectric lacks: channels, preview programmes and Watch Next programmes kept
// in an in-memory SQLite table each (TvContract's columns that apps write), with the insert, bulk
// insert, query, update and delete by collection or by row that TvContract's URIs name (it keeps
// no logo files). Tests install it with Robolectric.setupContentProvider and list it with the
// package manager.
package stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

class TvProviderStandIn : ContentProvider() {
    private val db: SQLiteDatabase = SQLiteDatabase.create(null)
    private val program = "package_name, type, title, episode_title, season_display_number, episode_display_number, " +
        "short_description, poster_art_uri, poster_art_aspect_ratio, thumbnail_uri, intent_uri, duration_millis, " +
        "last_playback_position_millis, internal_provider_id, weight, browsable INTEGER NOT NULL DEFAULT 1"
    private val columns = mapOf(
        "channel" to "package_name, input_id, type, service_type, display_number, display_name, description, " +
            "browsable INTEGER NOT NULL DEFAULT 0, searchable, app_link_intent_uri, internal_provider_id, " +
            "internal_provider_data, version_number, transient",
        "preview_program" to "channel_id, $program",
        "watch_next_program" to "watch_next_type, last_engagement_time_utc_millis, $program",
    )
    private val tables = columns.keys

    override fun onCreate(): Boolean {
        for ((table, list) in columns) db.execSQL("CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, $list)")
        return true
    }

    /** The table and, for a row's URI, its id. */
    private fun target(uri: Uri): Pair<String, Long?> {
        val segments = uri.pathSegments
        val table = segments.firstOrNull()?.takeIf { it in tables } ?: throw IllegalArgumentException("Unknown URI $uri")
        return table to segments.getOrNull(1)?.toLong()
    }

    private fun where(id: Long?, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> =
        if (id == null) selection to args else "_id = ?" to arrayOf(id.toString())

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val (table, _) = target(uri)
        val row = values ?: ContentValues()
        val id = db.insert(table, "_id", row)
        return if (id < 0) null else ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val (table, id) = target(uri)
        val (clause, args) = where(id, selection, selectionArgs)
        return db.query(table, projection, clause, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val row = values ?: return 0
        val (clause, args) = where(id, selection, selectionArgs)
        return db.update(table, row, clause, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (table, id) = target(uri)
        val (clause, args) = where(id, selection, selectionArgs)
        return db.delete(table, clause, args)
    }

    override fun getType(uri: Uri): String? = null
}
