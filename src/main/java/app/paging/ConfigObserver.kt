package app.paging

import app.playback3.ShuffleMode
import ordering.ShuffledOrder

/** Follows the chosen play order: the linear order, or a new shuffled one. */
class ConfigObserver(private val source: PagedDataSource) : suspend (ShuffleMode) -> Unit {
    override suspend fun invoke(mode: ShuffleMode) {
        source.pager = if (mode == ShuffleMode.DEFAULT) source.defaultPager else ShuffledOrder()
    }
}
