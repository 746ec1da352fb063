package app.guide

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import app.iptv.IptvChannel
import app.iptv.LiveTvState
import kotlinx.coroutines.CoroutineScope

/**
 * The channel list's focus effect, keyed on focusRequested: when the guide asks for focus, the
 * list scrolls to the selected channel (the first when none is selected), that row takes focus,
 * and the request is reported done.
 */
class FocusEffect(
    private val focusRequested: Boolean,
    private val visible: List<IptvChannel>,
    private val list: LazyListState,
    private val guideFocus: FocusRequester,
    private val onFocusRequested: () -> Unit,
    private val state: LiveTvState,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!focusRequested) return
        if (visible.isNotEmpty()) {
            list.scrollToItem(visible.indexOfFirst { it.id == state.selectedChannel }.coerceAtLeast(0))
            // The row is laid out after the scroll; a row not yet attached leaves focus where it is.
            runCatching { guideFocus.requestFocus() }
        }
        onFocusRequested()
    }
}
