package app.catalog

import api.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** Runs the clear and refresh calls in parallel on the IO dispatcher and pairs their results. */
suspend fun CoroutineScope.pairedLoadJob(source: ApiClient, delayMillis: Long): Pair<Any?, Any?> {
    // Both calls start before anything is awaited, so they run concurrently. Awaiting first, then
    // second, does not serialize them.
    val first: Deferred<Any?> = async(Dispatchers.IO) {
        clearJob(source, delayMillis)
    }
    val second: Deferred<Any?> = async(Dispatchers.IO) {
        refreshJob(source, delayMillis)
    }
    val firstResult = first.await()
    val secondResult = second.await()
    // The pair is ordered as clear result, then refresh result.
    return firstResult to secondResult
}
