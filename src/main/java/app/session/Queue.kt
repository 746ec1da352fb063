package app.session

import app.paging.PagedDataSource
import app.player.PlayerHub

/** The queue seen by the players: the hub's paged data source. */
class Queue(val source: PagedDataSource) {
    val currentEntryFlow get() = source.lastLoaded

    /** The entry that would play next, loading it if needed, without moving to it. */
    suspend fun nextEntry() = source.prefetchKeys(1, true, true).firstOrNull()?.let { source.loadPageAt(it) }

    /** Moves to the next entry. */
    suspend fun advance(repeatOnce: Boolean) = source.loadFromKey(repeatOnce)
}

fun PlayerHub.queue(): Queue = Queue(component<PagedDataSource>())
