/*
 * Is a coroutine body written as a plain two-argument function. invoke ignores its scope and
 * continuation, passes the drawable and stream to ImageProvider.writeDrawable, and returns Unit
 * without suspending.
 */
package tasks

import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.daldano.androidtv.integration.provider.ImageProvider

/** Writes the request's error drawable into the caller's pipe, on the provider's scope. */
class WriteDrawableTask(
    val provider: ImageProvider,
    val drawable: Drawable,
    val stream: ParcelFileDescriptor.AutoCloseOutputStream,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        ImageProvider.writeDrawable(provider, drawable, stream)
        return Unit
    }
}
