/*
 * Watches the preview key held in Compose state and runs one image request through
 * previewRequestCoroutine for each new key. snapshotFlow turns reads of previewKey into a flow.
 * conflate drops keys that arrive while a request is still running, so only the newest waits.
 * distinctUntilChanged skips a key equal to the one just handled. PreviewLoadCoroutine wraps this
 * as a scope block and does nothing when no image loader is given.
 */
package app.playback

import android.content.Context
import app.quicksilver.SessionState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.snapshotFlow
import coil3.Image
import coil3.ImageLoader
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun previewLoadCoroutine(
    previewKey: State<String>,
    context: Context,
    playback: SessionState,
    imageLoader: ImageLoader,
    loading: MutableState<Image?>,
    error: MutableState<Boolean>,
) {
    snapshotFlow { previewKey.value }
        .conflate()
        .distinctUntilChanged()
        .collect { episodeKey ->
            previewRequestCoroutine(context, playback, imageLoader, loading, error, episodeKey)
        }
}

/**
 * The seek preview's load effect: loads the frame at the URL that [previewKey] holds into [frame],
 * and sets [failed] when it can't be loaded.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName", "UNCHECKED_CAST")
fun PreviewLoadCoroutine(
    previewKey: State<String>,
    context: Context,
    session: SessionState,
    imageLoader: ImageLoader?,
    frame: MutableState<Any?>,
    failed: MutableState<Any?>,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> Unit = {
    if (imageLoader != null) {
        // The casts are unchecked, so frame must hold an Image or null and failed must hold a
        // Boolean.
        previewLoadCoroutine(previewKey, context, session, imageLoader, frame as MutableState<Image?>, failed as MutableState<Boolean>)
    }
}
