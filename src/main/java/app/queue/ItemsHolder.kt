package app.queue

import app.paging.PagedDataSource
import app.player.PlayerHub
import app.player.control.PlayerState
import kotlinx.coroutines.flow.MutableStateFlow

/** The play queue of a player, as the overlay reads it. */
object ItemsHolder {
    @JvmStatic
    fun queueOf(state: PlayerState): PlayQueue =
        PlayQueue(checkNotNull((state as PlayerHub).findComponent(PagedDataSource::class)) { "The player has no queue" })
}

/** The queue's current index and entry, and its size. */
class PlayQueue(private val source: PagedDataSource) {
    /** Index of the entry being played; -1 while nothing is loaded. */
    val currentIndex: MutableStateFlow<Int> get() = source.generation

    /** The entry being played. */
    val currentEntry: MutableStateFlow<QueueEntry?> get() = source.lastLoaded

    fun size(): Int = source.totalSize
}
