/*
 * Holds a state built from the initial value, exposes it as value, and reports it once through the
 * callback after stepping through items.
 */
package app.state

import V.Y0_2
import V.b_2
import app.account.Account
import app.host.StateHost
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class StateCollector(
    private val items: List<LoadStep>,
    initial: Any?,
    private val config: DeviceInfo,
    context: Account,
    private val callback: (StateResult) -> Unit,
    account: StateHost,
) : Y0_2<Any?> {
    private val state = b_2.v(initial)
    private var collecting = true

    override val value: Any? get() = state.value

    suspend fun collectItems() {
        try {
            for (item in items) {
                item.javaClass
            }
        } finally {
            // The result is reported once, whether the loop finished or failed.
            report(coroutineContext)
        }
    }

    /**
     * Marks collection as ended and passes the current state with whether the coroutine is still
     * active; if collectItems was cancelled, active is false.
     */
    private fun report(context: CoroutineContext) {
        val active = context.isActive
        collecting = false
        callback(StateResult(state.value, active))
    }
}
