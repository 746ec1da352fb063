package app.playback

import android.content.Context
import api.ApiClient
import api.ItemKind
import api.PlaybackInfoRequest
import api.PlaybackProfiles
import api.postDecodedPrepareResult
import app.logging.Log2
import kotlinx.coroutines.CancellationException

/**
 * Tells the server which item the detail screen shows, with this device's profile and the chosen
 * file, so it can prepare the stream before play is pressed. Failures are only logged.
 */
suspend fun sendPlaybackReport(context: Context, api: ApiClient, kind: ItemKind, itemId: Long, mediaFileId: Long?) {
    try {
        val profile = PlaybackProfiles.buildProfile(context, 0, null, 12)
        // Present elements: the profile (1) and the media file (2).
        val result = postDecodedPrepareResult(
            api,
            "/api/items/${kind.apiValue}/$itemId/prepare",
            PlaybackInfoRequest(0x3, profile, mediaFileId, null, null, null, null, null, null, false),
        )
        Log2.info("Prepared %s:%s: %s", kind.apiValue, itemId, result.result)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Log2.exception(error, "Prepare for %s:%s failed", kind.apiValue, itemId)
    }
}
