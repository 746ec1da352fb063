package app.playback

import android.content.Context
import app.quicksilver.SessionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import coil3.Image
import coil3.ImageLoader
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun previewLoadCoroutine(
    previewKey: MutableState<String>,
    context: Context,
    playback: SessionState,
    imageLoader: ImageLoader,
    loading: MutableState<Image?>,
    error: MutableState<Boolean>,
) {
    // If the key changes during a request, only the latest key is fetched next. A key equal to the
    // last one starts no new request.
    snapshotFlow { previewKey.value }
        .conflate()
        .distinctUntilChanged()
        .collect { episodeKey ->
            previewRequestCoroutine(context, playback, imageLoader, loading, error, episodeKey)
        }
}
