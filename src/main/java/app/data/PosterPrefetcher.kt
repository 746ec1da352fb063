package app.data

import android.content.Context
import coil3.ImageLoader
import coil3.request.Disposable
import coil3.request.ImageRequest

/** Loads posters into the image cache ahead of display; a new batch replaces the pending one. */
class PosterPrefetcher(private val context: Context, private val imageLoader: ImageLoader) {
    private val pending = mutableMapOf<String, Disposable>()

    fun prefetch(urls: List<String>) {
        val wanted = urls.toSet()
        // Loads no longer wanted are dropped; ones still wanted keep running.
        pending.keys.filter { it !in wanted }.forEach { pending.remove(it)?.dispose() }
        for (url in wanted) {
            if (pending[url]?.isDisposed == false) continue
            pending[url] = imageLoader.enqueue(ImageRequest.Builder(context).data(url).build())
        }
    }

    fun cancel() {
        pending.values.forEach { it.dispose() }
        pending.clear()
    }
}
