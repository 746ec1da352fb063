package app.engine

import app.player.playback.SubtitleManager
import app.playback2.AudioOption
import app.playback2.PlaybackItem
import app.playback2.SubtitleOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.events.PlaybackListener
import app.playback3.PlaybackErrorInfo
import app.playback3.PlaybackState
import app.playback3.VideoSize
import progress.PlaybackProgress

/** The queue player's view of the backend: the ExoPlayer, the current stream and its track choices. */
class PlayerEngine(val backend: SubtitleManager, private val scope: CoroutineScope) : PlaybackListener {
    /** What the backend last reported (the engine is the backend's listener). */
    val playState = MutableStateFlow(PlaybackState.STOPPED)
    val isBuffering = MutableStateFlow(false)
    val errorState = MutableStateFlow<PlaybackErrorInfo?>(null)
    /** The play state under the name the overlay reads. */
    val playbackState: MutableStateFlow<PlaybackState> get() = playState
    /** The decoded video's size; 0×0 until the backend reports one. */
    val videoSize = MutableStateFlow(VideoSize.UNKNOWN)
    /** The frame rate of the playing video format; 0 or less while unknown. */
    val frameRate = MutableStateFlow(0f)

    init {
        backend.subtitleSource = this
    }

    override fun onBufferingChanged(buffering: Boolean) {
        isBuffering.value = buffering
    }

    override fun onStateChanged(state: PlaybackState) {
        playState.value = state
    }

    override fun onError(error: PlaybackErrorInfo) {
        errorState.value = error
        playState.value = PlaybackState.ERROR
    }

    override fun onItemEnded(item: PlaybackItem) {}

    override fun onVideoSizeChanged(width: Int, height: Int) {
        frameRate.value = backend.player.videoFormat?.frameRate ?: 0f
        videoSize.value = VideoSize(width, height)
    }

    override fun onAspectRatioChanged(ratio: Float) {}

    /** Position, buffered position and duration now. */
    fun snapshot(): PlaybackProgress = backend.playback

    fun pause() = backend.player.pause()

    val exoPlayer get() = backend.player
    val subtitleJob = JobSlot(scope)

    var currentStream: PlaybackItem?
        get() = backend.trackInfo
        set(value) {
            backend.trackInfo = value
        }
    var subtitlesDisabled = false
    /** The embedded text group to show, or null for none. */
    var embeddedSubtitleIndex: Int? = null
    var selectedAudio: AudioOption? = null
    var selectedAudioIndex = -1
    var selectedSubtitle: SubtitleOption? = null
    var selectedSubtitleIndex = -1

    fun updateAudioTracks() = backend.updateAudioTrack()

    fun updateSubtitleTracks() = backend.selectSubtitleGroup(embeddedSubtitleIndex)

    fun loadSubtitles(url: String) = backend.loadExternalSubtitle(url)

    fun stop() = backend.release()

    /** Holds at most one running job: replace cancels it, runs onReplace, then starts block. */
    class JobSlot(private val scope: CoroutineScope) {
        private var job: Job? = null

        fun replace(onReplace: () -> Unit, block: (suspend () -> Unit)?) {
            job?.cancel()
            job = null
            onReplace()
            if (block != null) {
                job = scope.launch { block() }
            }
        }
    }
}
