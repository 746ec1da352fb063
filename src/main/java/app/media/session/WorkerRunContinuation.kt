package app.media.session

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

/** Runs the worker's suspending body and returns its result. */
internal fun CoroutineWorker.workerContinuation(): suspend CoroutineScope.() -> Any? = {
    c()
}
