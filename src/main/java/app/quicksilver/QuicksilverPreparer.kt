package app.quicksilver

import android.content.Context
import api.ApiClient
import api.ItemKind
import api.PlaybackInfoRequest
import api.PlaybackProfiles
import app.logging.Log2
import java.util.concurrent.CancellationException

// Requests playback info for an item ahead of playback; failures are only logged.
object QuicksilverPreparer {

    /**
     * Throws only on cancellation. Any other failure is logged and swallowed, so callers cannot
     * tell whether preparation succeeded.
     */
    suspend fun prepareSession(
        context: Context,
        apiClient: ApiClient,
        itemKind: ItemKind,
        itemId: Long,
        startFrom: Long?,
    ) {
        try {
            val transcodingProfile = PlaybackProfiles.buildProfile(context)

            // Only the device profile and start position are sent. Bitrate and stream selection
            // are left to the server, and images are skipped.
            val result = apiClient.preparePlayback(
                kind = itemKind,
                itemId = itemId,
                request = PlaybackInfoRequest(
                    transcodingProfile = transcodingProfile,
                    startFrom = startFrom,
                    maxStreamingBitrate = null,
                    audioBitrate = null,
                    audioStreamIndex = null,
                    subtitleStreamIndex = null,
                    externalSubtitleStreamIndices = null,
                    includeImages = false,
                )
            )

            Log2.info("Prepared %s:%s: %s", itemKind.apiValue, itemId, result.result)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            Log2.exception(error, "Prepare for %s:%s failed", itemKind.apiValue, itemId)
        }
    }
}
