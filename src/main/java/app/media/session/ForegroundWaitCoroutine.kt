/*
 * Runs a suspending block in the given scope and reports the outcome through the completer. A
 * returned value goes to completer.a and any non-cancellation throwable goes to completer.b. A
 * CancellationException instead sets d and cancels the future held in b.
 */
package app.media.session

import i1.h
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

public class ForegroundWaitCoroutine(
    private val block: suspend CoroutineScope.() -> Any?,
    private val completer: h<Any?>,
)
{
    suspend fun run(coroutineContext: CoroutineScope)
    {
        try
        {
            val value = block(coroutineContext)
            completer.a(value)
        }
        catch (e: CancellationException)
        {
            // Cancel the future without notifying back, then release the completer.
            completer.d = true
            val it = completer.b
            // The completer's a, b and c are cleared only when cancel(true) succeeds; otherwise
            // they stay set.
            if (it != null && it.l.cancel(true))
            {
                completer.a = null
                completer.b = null
                completer.c = null
            }
        }
        catch (th: Throwable)
        {
            completer.b(th)
        }
    }
}
