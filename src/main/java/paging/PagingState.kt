package paging

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import property.ElementKey

/**
 * Typed elements stored under keys (see property.ElementDelegate). Every change bumps changes, so
 * a flow can follow one element.
 */
open class PagingState {
    @JvmField
    val values: MutableMap<ElementKey, Any> = ConcurrentHashMap()
    @JvmField
    val observer = Observer(this)
    /** Counts the changes of the elements. */
    val changes = MutableStateFlow(0L)

    fun put(key: ElementKey, value: Any) {
        values[key] = value
        observer.onChanged(key)
    }

    class Observer(private val state: PagingState) {
        fun onChanged(key: ElementKey) {
            state.changes.value++
        }

        fun onRemoved(key: ElementKey) {
            state.changes.value++
        }
    }
}
