/*
 * Builds a transcoding profile and posts it, with the optional start position, to the prepare
 * endpoint for the item's kind and id, then logs the decoded result.
 */
package app.quicksilver

import android.content.Context
import api.ApiClient
import api.ItemKind
import api.PlaybackInfoRequest
import api.PlaybackProfiles
import api.postDecodedPrepareResult
import app.logging.Log2
import java.util.concurrent.CancellationException

// Requests playback info for an item ahead of playback; failures are only logged.
object QuicksilverPreparer {

    suspend fun prepareSession(
        context: Context,
        apiClient: ApiClient,
        itemKind: ItemKind,
        itemId: Long,
        startFrom: Long?,
    ) {
        try {
            val transcodingProfile = PlaybackProfiles.buildProfile(context, 0, null, 12)

            val result = postDecodedPrepareResult(
                apiClient,
                "/api/items/${itemKind.apiValue}/$itemId/prepare",
                // Present elements: the profile (1) and the start position (0x10).
                PlaybackInfoRequest(0x11, transcodingProfile, null, null, null, startFrom, null, null, null, false),
            )

            Log2.info("Prepared %s:%s: %s", itemKind.apiValue, itemId, result.result)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; the broader catch
            // below would otherwise swallow it.
            throw error
        } catch (error: Exception) {
            // Any other Exception, including one from building the profile, is logged and not
            // rethrown, so the caller only sees a normal return.
            Log2.exception(error, "Prepare for %s:%s failed", itemKind.apiValue, itemId)
        }
    }
}
