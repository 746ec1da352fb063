// Stand-in for androidx.tvprovider (not served here): the TvContractCompat content URIs and the
// Channel, PreviewProgram and WatchNextProgram builders that LeanbackChannelWorker uses, under the
// names it uses. Each builder only gathers the columns its caller puts and hands them back as the
// ContentValues that the TV provider takes.
package app.channel

import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.media.tv.TvContract

/** TvContractCompat.Channels.CONTENT_URI. */
object ChannelsContract {
    @JvmField
    val CONTENT_URI = TvContract.Channels.CONTENT_URI
}

/** TvContractCompat.PreviewPrograms.CONTENT_URI. */
object ProgramsContract {
    @JvmField
    val CONTENT_URI = TvContract.PreviewPrograms.CONTENT_URI
}

/** TvContractCompat.WatchNextPrograms.CONTENT_URI. */
object WatchNextContract {
    @JvmField
    val CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI
}

/** A preview channel's columns (Channel.Builder). */
class ChannelValues {
    var values = ContentValues()

    fun build() = ContentValues(values)
}

/** A preview programme's columns while they are put (PreviewProgram.Builder). */
class PreviewProgramBuilder {
    val values = ContentValues()
}

/** A built preview programme (PreviewProgram.toContentValues). */
class ProgramValues {
    var values = ContentValues()

    fun build() = ContentValues(values)
}

/** A Watch Next programme's columns while they are put (WatchNextProgram.Builder). */
class WatchNextValuesBuilder {
    val values = ContentValues()
}

/** A Watch Next programme row, read from the provider or built for it (WatchNextProgram). */
class WatchNextProgramRow {
    var values = ContentValues()

    fun build() = ContentValues(values)

    companion object {
        /** Every column (WatchNextProgram.PROJECTION). */
        @JvmField
        val projection: Array<String>? = null

        @JvmStatic
        fun fromCursor(cursor: Cursor) = WatchNextProgramRow().apply { DatabaseUtils.cursorRowToContentValues(cursor, values) }
    }
}
