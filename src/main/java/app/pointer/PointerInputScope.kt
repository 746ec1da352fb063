/*
 * Serves as both the Density a pointer handler sees, delegated to its owner, and the Continuation
 * that completes that handler. awaitEvent suspends and records the wanted event type and its
 * continuation in pendingContinuation. runWithTimeout launches a timer on the owner's coroutine
 * scope that may fail that continuation with PointerTimeoutException, and it cancels the timer
 * once the block ends. When the handler completes, resumeWith removes this scope from the owner's
 * shared list before passing on the result. touchPadding and viewConfiguration are read from the
 * owner's layout node.
 */
package app.pointer

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import app.node.requireLayoutNode
import app.platform.ViewConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resumeWithException
import kotlin.math.max
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PointerInputScope(
    private val owner: PointerInputOwner,
    private val completion: CancellableContinuation<Any?>,
) : Density by owner, Continuation<Any?> {
    /**
     * Written by each awaitEvent and read by the timeout paths to fail the await. It is not
     * cleared here after a resume.
     */
    internal var pendingContinuation: CancellableContinuation<Any>? = null

    /**
     * Carries no job or dispatcher of its own; the result is forwarded to completion.
     */
    override val context: CoroutineContext = EmptyCoroutineContext
    internal var pointerEventType = PointerEventType.Main

    suspend fun awaitEvent(type: PointerEventType): Any = suspendCancellableCoroutine {
        // Stored before suspending so whoever resumes the await can see which event pass it wants.
        pointerEventType = type
        pendingContinuation = it
    }

    override val density: Float
        get() = owner.density

    override val fontScale: Float
        get() = owner.fontScale

    suspend fun <T> runWithTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend PointerInputScope.() -> T,
    ): T? = try {
        // Only PointerTimeoutException becomes null; any other failure from the block propagates.
        runWithTimeout(timeoutMillis, block)
    } catch (exception: PointerTimeoutException) {
        null
    }

    suspend fun <T> runWithTimeout(
        timeoutMillis: Long,
        block: suspend PointerInputScope.() -> T,
    ): T {
        // A zero or negative timeout fails an await that is already pending at once, and the timer
        // is still launched after that.
        if (timeoutMillis <= 0L) {
            pendingContinuation?.resumeWithException(PointerTimeoutException(timeoutMillis))
        }
        val timeoutJob = owner.coroutineScope.launch {
            PointerTimeoutJob(this@PointerInputScope, timeoutMillis)
        }
        return try {
            block()
        } finally {
            // Runs whether the block returns or throws, so the timer cannot fail a later await.
            timeoutJob.cancel(TimeoutJobCancellation)
        }
    }

    override fun resumeWith(result: Result<Any?>) {
        // pointerInputScopes is shared with the owner, so removal is done under its lock.
        // Completion is resumed after the lock is released.
        synchronized(owner.lock) {
            owner.pointerInputScopes.remove(this)
        }
        completion.resumeWith(result)
    }

    // Half of the amount by which the minimum touch target exceeds the bounds, per axis.
    val touchPadding: Size
        get() {
            val minimumSize = with(owner) {
                requireLayoutNode(owner).viewConfiguration.minimumTouchTargetSize.toSize()
            }
            val size = owner.boundsSize
            // Example: a 48x48 minimum with 40x60 bounds gives horizontal (48-40)/2 = 4 and
            // vertical max(0, -12)/2 = 0.
            val horizontal = max(0f, minimumSize.width - size.width) / 2f
            val vertical = max(0f, minimumSize.height - size.height) / 2f
            return Size(horizontal, vertical)
        }

    val viewConfiguration: ViewConfiguration
        get() = requireLayoutNode(owner).viewConfiguration
}
