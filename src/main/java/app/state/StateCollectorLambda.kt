package app.state

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that runs [StateCollector.collectItems]. */
fun stateCollectorLambda(collector: StateCollector): suspend CoroutineScope.() -> Unit = {
    collector.collectItems()
}
