/*
 * Builds a suspending worker body that always throws IllegalStateException when run.
 */
package app.media.session

import androidx.work.CoroutineWorker
import kotlinx.coroutines.CoroutineScope

internal fun CoroutineWorker.throwingContinuation(): suspend CoroutineScope.() -> Nothing = {
    throw IllegalStateException("Not implemented")
}
