/*
 * Runs one subtitle load: it fetches the raw bytes, rejects payloads over the size limit, parses
 * them on Dispatchers.Default, and then hands the cues to the session, sets READY and calls
 * onLoaded. Any other exception sets FAILED instead.
 */
package app.player.playback

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import session.SubtitleSession

class SubtitleFetchJob(
    private val fetcher: suspend () -> ByteArray,
    private val session: SubtitleSession,
    private val onLoaded: () -> Unit
) {
    suspend fun run(scope: CoroutineScope): Unit {
        val state = session.mutableState
        try {
            val rawData = fetcher()
            // 8 MiB
            if (rawData.size > 8388608) {
                throw IllegalArgumentException("Subtitle exceeds size limit")
            }
            val content = withContext(Dispatchers.Default) {
                session.parse(rawData)
            }
            // The parse may finish after the scope is cancelled, so this stops stale cues from
            // being published.
            scope.coroutineContext.ensureActive()
            session.onCues(content)
            state.value = SubtitleLoadState.READY
            onLoaded()
        } catch (err: CancellationException) {
            // Rethrown so that cancellation propagates instead of being recorded as FAILED.
            throw err
        } catch (err: Exception) {
            // A cancelled scope throws here, so its state is left as it was instead of being set
            // to FAILED.
            scope.coroutineContext.ensureActive()
            state.value = SubtitleLoadState.FAILED
        }
        return Unit
    }
}
