/*
 * Posts one client playback failure report to the media server's playback-failures endpoint,
 * logging an API error instead of passing it on.
 */
package app.playback

import api.ApiException
import api.ClientPlaybackFailure
import api.ApiClient as MediaServerClient
import app.logging.Log2

class PlaybackFailureReporter(
    private val service: MediaServerClient,
    private val failureReport: ClientPlaybackFailure
) {
    suspend fun send() {
        try {
            service.sendRequest(
                "POST",
                "/api/client/playback-failures",
                failureReport
            )
        } catch (e: ApiException) {
            // Only ApiException is caught here; any other exception still reaches the coroutine
            // that launched send.
            Log2.logger.warn(e, "Failed to report Quicksilver playback failure")
        }
    }
}
