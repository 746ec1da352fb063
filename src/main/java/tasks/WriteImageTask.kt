package tasks

import android.os.ParcelFileDescriptor
import coil3.Image
import coil3.asDrawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.daldano.androidtv.integration.provider.ImageProvider

/** Writes the image that the provider's request loaded into the caller's pipe, on the provider's scope. */
class WriteImageTask(
    val provider: ImageProvider,
    val image: Image,
    val stream: ParcelFileDescriptor.AutoCloseOutputStream,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        ImageProvider.writeDrawable(provider, image.asDrawable(provider.context!!.resources), stream)
        return Unit
    }
}
