/*
 * Builds one Coil request for the preview URL, adding a bearer token when the session has one. It
 * writes the loaded image and the failure flag into the two Compose states.
 */
package app.playback

import android.content.Context
import androidx.compose.runtime.MutableState
import app.quicksilver.SessionState
import coil3.Image
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.SuccessResult

internal suspend fun previewRequestCoroutine(
    context: Context,
    playback: SessionState,
    imageLoader: ImageLoader,
    loading: MutableState<Image?>,
    error: MutableState<Boolean>,
    episodeKey: String,
) {
    val headers =
        NetworkHeaders
            .Builder()
            .apply {
                // With no token, the request goes out without an Authorization header.
                playback.token?.let { set("Authorization", "Bearer $it") }
            }
            .build()
    val request =
        ImageRequest
            .Builder(context)
            .data(episodeKey)
            .httpHeaders(headers)
            .memoryCacheKey("seek-preview:${playback.generation}:$episodeKey")
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build()
    val result = imageLoader.execute(request)
    if (result is SuccessResult) {
        loading.value = result.image
        error.value = false
    } else {
        // On failure, a frame already shown is kept and no error is flagged. The error is set only
        // when nothing has loaded yet, so a failed first load gives true.
        error.value = loading.value == null
    }
}
