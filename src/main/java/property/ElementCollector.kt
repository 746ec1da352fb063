package property

import kotlinx.coroutines.flow.FlowCollector
import paging.PagingState

/**
 * Forwards, on each change signal of [state], the element stored under [key] (null while it is
 * absent) to [downstream]. [kind] 0 is the only kind used.
 */
class ElementCollector(
    private val downstream: FlowCollector<Any?>,
    private val state: PagingState,
    private val key: ElementKey,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(state.values[key])
    }
}
