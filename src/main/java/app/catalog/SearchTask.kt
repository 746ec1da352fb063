package app.catalog

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.leanback.widget.ArrayObjectAdapter
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of one search started by [DiscoverFragment.runSearch]: runs
 * [QuicksilverSearchJob] with the search's query, request id and states.
 */
class SearchTask(
    private val delayMillis: Long,
    private val fragment: DiscoverFragment,
    private val query: String,
    private val requestId: Long,
    private val requestCounter: AtomicLong,
    private val focusResults: Boolean,
    private val adapter: ArrayObjectAdapter,
    private val resultsState: MutableState<*>,
    private val hasQueryState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val focusTarget: FocusRequester,
    private val emptyState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        QuicksilverSearchJob(
            delayMillis, fragment, query, requestId, requestCounter, focusResults, adapter,
            resultsState.typed(), hasQueryState.typed(), errorState.typed(), focusTarget, emptyState.typed(),
        )()
    }
}

/** The state as the value type its reader expects (the states are built untyped by the screen). */
@Suppress("UNCHECKED_CAST")
private fun <T> MutableState<*>.typed(): MutableState<T> = this as MutableState<T>
