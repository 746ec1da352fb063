package app.iptv

import android.database.sqlite.SQLiteDatabase

/**
 * Replaces one channel's programmes of the day starting at [dayStart] with [chunks] and marks
 * the channel's guide as fetched ("epg-channel:<id>"). Runs inside a database transaction.
 */
class EpgUpdateAction(
    private val chunks: List<List<IptvProgram>>,
    private val scope: String,
    private val channelId: String,
    private val db: IptvDatabase,
    private val dayStart: Long,
) : (SQLiteDatabase) -> Unit {
    override fun invoke(database: SQLiteDatabase) {
        db.deletePrograms(scope, channelId, dayStart, dayStart + 24 * 60 * 60 * 1000L)
        for (chunk in chunks) db.insertPrograms(scope, chunk)
        db.writeEncrypted(System.currentTimeMillis(), scope, "epg-channel:$channelId", "")
    }
}
