package app.guide

import androidx.compose.foundation.lazy.LazyListState
import app.iptv.ChannelViewModel
import app.iptv.GuideDataUpdater
import app.iptv.IptvChannel
import kotlinx.coroutines.CoroutineScope

/**
 * The channel list's effect for each new visible list: a list scrolled past its new end goes
 * back to the top, and the guide of the visible channels is loaded into the state and topped up.
 */
class ScrollEffect(
    private val list: LazyListState,
    private val visible: List<IptvChannel>,
    private val model: ChannelViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (list.firstVisibleItemIndex >= visible.size) list.scrollToItem(0)
        GuideDataUpdater(model, visible)()
    }
}
