package app.pointer

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay

// Waits out the timeout, then fails the event await that is still pending.
internal suspend fun PointerTimeoutJob(
    scope: PointerInputScope,
    timeoutMillis: Long,
) { delay(timeoutMillis - 8L)
    // Waits timeoutMillis in total, but at least 8 ms, because a negative delay returns
    // immediately.
    delay(8L)
    scope.pendingContinuation?.resumeWithException(
        PointerTimeoutException(timeoutMillis),
    )
}
