/*
 * Acts as an image-load target that hands the result to an ImageProvider for writing to an output
 * stream. The constructor stores the provider and two streams in untyped fields, and the callbacks
 * cast them back. On success, the loaded image and the `state` stream go to a WriteImageTask. On
 * error, the error image becomes a Drawable written to the `aux` stream, or that stream is just
 * closed.
 */
package app.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;

import coil3.Image;
import coil3.Image_androidKt;
import coil3.target.Target;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import tasks.WriteDrawableTask;
import tasks.WriteImageTask;

import org.daldano.androidtv.integration.provider.ImageProvider;

public final class MultiHolder implements Target {
    // Selects the role this holder plays; set once by the constructor.
    public final int kind;
    /**
     * Both callbacks cast this to ImageProvider.
     */
    public Object owner;

    public Object aux;

    public Object state;

    @Override
    public void onSuccess(Image picture) {
        ImageProvider provider = (ImageProvider) this.owner;
        // The write runs as a coroutine in the provider's scope, so this returns before writing
        // finishes.
        BuildersKt.launch(provider.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new WriteImageTask(provider, picture, (ParcelFileDescriptor.AutoCloseOutputStream) state, null));
    }

    @Override
    public void onStart(Image picture) {}

    @Override
    public void onError(Image picture) {
        try {
            ParcelFileDescriptor.AutoCloseOutputStream stream = (ParcelFileDescriptor.AutoCloseOutputStream) aux;
            ImageProvider provider = (ImageProvider) this.owner;
            Drawable drawable;
            // A null error image leaves drawable null, so the stream is closed below.
            if (picture != null) {
                Context context = provider.getContext();
                Intrinsics.checkNotNull(context);
                Resources resources = context.getResources();
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                drawable = Image_androidKt.asDrawable(picture, resources);
            } else {
                drawable = null;
            }
            if (drawable == null) {
                // Closes the output with no bytes written.
                stream.close();
                return;
            }
            BuildersKt.launch(provider.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new WriteDrawableTask(provider, drawable, stream, null));
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from close, propagate unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The stream parameter serves the error path and imageStream serves the success path.
     */
    public MultiHolder(ImageProvider provider, ParcelFileDescriptor.AutoCloseOutputStream stream,
            ParcelFileDescriptor.AutoCloseOutputStream imageStream) {
        kind = 7;
        this.owner = provider;
        aux = stream;
        this.state = imageStream;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }
}
