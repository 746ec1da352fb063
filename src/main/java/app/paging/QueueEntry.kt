package app.paging

import app.playback2.PlaybackItem
import kotlin.time.Duration
import paging.PagingState

/**
 * One entry of the play queue. Its elements (the Quicksilver item, its session id, ...) are kept
 * under named keys (PagingState); queueEntry is the metadata shown
 * for it and streamInfo the stream that a resolver found.
 */
open class QueueEntry : PagingState() {
    var queueEntry: EntryMetadata? = null
    var streamInfo: PlaybackItem? = null

    override fun toString(): String = "QueueEntry(${queueEntry?.key})"
}

typealias Attributes = QueueEntry
typealias PagingRef = QueueEntry
typealias PagedItem = QueueEntry
typealias PagingState = QueueEntry

/** What is shown for a queue entry; key names the item and every option that changes its stream. */
data class EntryMetadata(
    val key: String,
    val duration: Duration?,
    val title: String?,
    val album_artist: String?,
    val album_name: String?,
)

object PagedItems {
    @JvmStatic
    fun metadataOf(item: QueueEntry): EntryMetadata = checkNotNull(item.queueEntry)
}
