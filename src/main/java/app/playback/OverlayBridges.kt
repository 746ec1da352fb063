@file:JvmName("OverlayBridges")

package app.playback

import androidx.compose.runtime.Composer
import app.quicksilver.SessionManager2
import coil3.ImageLoader
import kotlin.time.Duration

/**
 * thumbnailPreview for Java callers, which hold the position and duration as boxed Durations
 * (the Kotlin function's own name is mangled for its Duration parameters).
 */
fun thumbnailPreview(
    mediaFileId: Long,
    position: Any,
    duration: Any,
    sessionManager: SessionManager2?,
    imageLoader: ImageLoader?,
    composer: Composer,
    changed: Int,
) = thumbnailPreview(mediaFileId, position as Duration, duration as Duration, sessionManager, imageLoader, composer, changed)
