/*
 * Downloads one captured segment, with a timeout scaled to its duration, and reports the result to
 * the buffer's event loop.
 */
package app.timeshift

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.job
import java.io.IOException

internal suspend fun TimeShiftSession.resolveSegment(request: ApiRequest, segment: CapturedSegment, buffer: HlsPlaybackBuffer) {
    val receiver = buffer.requestRunner
    val cancellation = currentCoroutineContext()
    // The duration is clamped to 0 to 120 s and multiplied by 8, then kept between 60 and 120 s. A
    // 6 s segment gets 60 s; a 10 s segment gets 80 s.
    val timeout = (segment.source.durationMs.coerceIn(0L, 120_000L) * 8).coerceIn(60_000L, 120_000L)
    try {
        val result = fetch(request, timeout) { response ->
            val context = cancellation.job
            val commit = commitResponse(response, response.body, buffer, segment)
            // If the job was cancelled during the commit, this throws, so no success is reported.
            context.ensureActive()
            commit
        }
        receiver.send(DownloadedEvent(segment.id, result.bytes, result.firstPts))
    } catch (cause: CancellationException) {
        throw cause
    } catch (cause: IOException) {
        receiver.send(DownloadFailedEvent(segment.id, cause))
    }
}
