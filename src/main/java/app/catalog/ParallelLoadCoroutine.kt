/*
 * Starts the series load and the season-episodes load concurrently on the IO dispatcher in the
 * caller's scope, then returns both results as a pair.
 */
package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParallelLoadCoroutine(
    private val searchApi: ApiClient,
    private val delayMs: Long,
    private val timeoutMs: Long
) {
    suspend operator fun invoke(scope: CoroutineScope): Pair<Any?, Any?> {
        val deferred1 = scope.async(Dispatchers.IO) {
            LoadCoroutine(this@ParallelLoadCoroutine.searchApi, this@ParallelLoadCoroutine.delayMs).invoke()
        }
        val deferred2 = scope.async(Dispatchers.IO) {
            // The episodes call receives timeoutMs, not delayMs, as its argument.
            DelayCoroutine(this@ParallelLoadCoroutine.searchApi, this@ParallelLoadCoroutine.timeoutMs).invoke()
        }
        // The series result comes first; awaiting suspends until both calls have finished.
        return Pair(deferred1.await(), deferred2.await())
    }
}
