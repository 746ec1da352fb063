package session

import app.player.playback.SubtitleFetchJob
import app.player.playback.SubtitleLoadState
import cache.CueCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import scheduler.CueScheduler

/**
 * Loads one external subtitle at a time: a new load cancels the one before, and parsed cues go to
 * onCues.
 */
class SubtitleSession(
    private val fetchScope: CoroutineScope,
    private val cache: CueCache,
    val onCues: (CueScheduler) -> Unit,
) {
    val mutableState = MutableStateFlow(SubtitleLoadState.OFF)
    private var job: Job? = null

    fun load(fetcher: suspend () -> ByteArray, onLoaded: (() -> Unit)?) {
        job?.cancel()
        mutableState.value = SubtitleLoadState.LOADING
        job = fetchScope.launch {
            SubtitleFetchJob(fetcher, this@SubtitleSession, onLoaded ?: {}).run(this)
        }
    }

    fun parse(data: ByteArray): CueScheduler = cache.getOrPut(data, CueScheduler::parse)
}
