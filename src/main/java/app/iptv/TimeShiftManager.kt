/*
 * Plays Live TV through one ExoPlayer built at construction, either straight from the provider's
 * stream or through a buffered HLS session. A tune goes from play to restartStream, which draws a
 * new tuneGeneration, stops the player and launches a coroutine that waits for the previous job,
 * closes the old session and runs MediaLoader. Callbacks from that tune carry the generation, so
 * anything from an older tune is ignored. Failures take one of three routes: scheduleRetry with
 * timed back-off, onStreamInterrupted switching to buffered mode, or recoverDecoder with a
 * sliding-window limit. Every change is published through stateFlow, and release ends all of this
 * for good.
 */
package app.iptv

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import app.network.Holder
import app.prefs.DefaultPreferences as AppPreferences
import app.stream.LiveStream
import app.support.StartRunnable
import app.timeshift.PlayerState
import app.timeshift.ResetCommand
import app.timeshift.TimeShiftConfig
import app.timeshift.TimeShiftDiagnostics
import app.timeshift.TimeShiftSession
import app.iptv.BufferedLivePlaybackCallbacks as SessionCallbacks
import app.iptv.DeferredPlayerTask as GenerationHandler
import androidx.media3.datasource.okhttp.OkHttpDataSource
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Owns the Live TV player, the buffered (time-shift) HLS session and the
 * bounded recovery of failed streams and decoders.
 */
class TimeShiftManager(
    context: Context,
    private val provider: Holder,
    repository: IptvRepository,
    settings: AppPreferences,
) {
    /**
     * Source of generation numbers: each tune, failure and release draws a fresh one from
     * nextGeneration.
     */
    @JvmField val clock = IptvDefaults.defaults
    /**
     * -1 means no position, the same value that recoverDecoder and failPlayback restore.
     */
    private val reserve = ImageSet().apply { currentPositionMs = -1L }
    private var account: IptvAccount? = null
    @JvmField var session: LiveStream? = null
    private var job: Job? = null
    /**
     * Stream retries since the last play or mode switch. It is reset to 0 by play, returnToDirect
     * and onStreamInterrupted.
     */
    @JvmField var retryCount = 0
    @JvmField var pendingRetry = false
    @JvmField var released = false
    /**
     * Stays -1 before the first tune and after release. startStream compares it with its captured
     * generation before falling back.
     */
    @JvmField var tuneGeneration = -1L

    /**
     * suppressed marks buffered mode and initial is the mode play starts in. stalled is set when
     * buffered mode is given up, which stops onStreamInterrupted from switching back until the
     * next play.
     */
    @JvmField val bufferState = PlaybackFlags(false)
    /**
     * elapsedRealtime stamps of decoder recoveries, oldest first. recoverDecoder prunes it to its
     * time window.
     */
    private val recoveryAttempts = ArrayDeque<Long>()

    @JvmField val dataSourceFactory = OkHttpDataSource.Factory(provider)
    private val loadControl = CatchupLoadControl()
    @JvmField val player: ExoPlayer
    @JvmField val pendingQueue = LockHolder(0)

    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * SupervisorJob keeps one failed launch from cancelling the others. Main.immediate starts
     * launches made on the main thread without dispatching them first.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val cacheDir = File(context.noBackupFilesDir, "iptv-timeshift")

    @JvmField val stateFlow = MutableStateFlow(LivePlaybackState())
    @JvmField val stateHolder: StateFlow<LivePlaybackState> = stateFlow.asStateFlow()

    var callback: (Any?) -> Unit = {}

    /**
     * scheduleRetry posts retryRunnable on mainHandler. removeCallbacksAndMessages(null) on that
     * handler therefore drops a pending retry as well.
     */
    private val retryRunnable = PlaybackCallback(this, 0)
    @JvmField val reconnectRunnable = PlaybackCallback(this, 1)
    @JvmField val stallRunnable = PlaybackCallback(this, 2)
    @JvmField val releaseRunnable = PlaybackCallback(this, 3)
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    init {
        // Sets Media3's process-wide log sink before the player exists, so the player's own log
        // output also goes through it.
        Log.setLogger(SanitizingLogger.INSTANCE)

        // Decoder fallback lets ExoPlayer try another decoder when one fails to initialise. PREFER
        // puts extension renderers ahead of the built-in ones; ON keeps them behind.
        val renderersFactory = DefaultRenderersFactory(context)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(
                if (settings[AppPreferences.preferExtensionRenderers] == true) {
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                } else {
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON
                }
            )

        // The true flag hands audio-focus handling to the player, and a noisy-audio event, such as
        // headphones unplugging, pauses playback.
        player = ExoPlayer.Builder(context, renderersFactory)
            .setLoadControl(loadControl)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()

        player.addListener(PlaybackListener(this))

        // Posted rather than run directly, so it runs only after the constructor has finished.
        uiHandler.post(StartRunnable(this))
    }

    /**
     * Recovers from a decoder failure, at most [DECODER_RECOVERY_ATTEMPTS] times
     * within [DECODER_RECOVERY_WINDOW_MS]; after that playback fails for good.
     */
    fun recoverDecoder(cause: String) {
        val now = SystemClock.elapsedRealtime()
        // Example: attempts at 0 s, 100 s and 200 s. A failure at 250 s finds all three inside the
        // 600 s window and fails playback. A failure at 700 s drops the 0 s entry first and is
        // allowed as attempt 3.
        while (recoveryAttempts.isNotEmpty() && now - recoveryAttempts.first() > DECODER_RECOVERY_WINDOW_MS) {
            recoveryAttempts.removeFirst()
        }
        val mode = if (bufferState.suppressed) "buffered" else "direct"
        if (recoveryAttempts.size >= DECODER_RECOVERY_ATTEMPTS) {
            Timber.w("Live TV decoder recovery exhausted: cause=%s mode=%s", cause, mode)
            failPlayback("The video decoder keeps failing on this channel. Retry or choose another channel.")
            return
        }
        recoveryAttempts.addLast(now)
        Timber.w(
            "Live TV decoder recovery: cause=%s mode=%s attempt=%d",
            cause, mode, recoveryAttempts.size
        )

        // Clears the reserve and pending entries so nothing from the failed decoder is reused.
        reserve.current = null
        reserve.currentPositionMs = -1L
        reserve.currentShown = false
        pendingQueue.entries.clear()

        val live = session
        if (bufferState.suppressed && live != null) {
            if (live.hasReserve()) {
                val timeShift = live.timeShiftSession as TimeShiftSession
                val sessionId = live.sessionId
                // The reset goes to the session's own pipeline, and only when a reserve exists.
                // Without one, nothing is sent and the method still returns.
                timeShift.pipeline?.commands?.trySend(ResetCommand(sessionId, true, true))
            }
            // Buffered playback is reset inside the running session instead of re-tuning.
            return
        }

        // Direct mode re-tunes with a new generation. retryCount is left unchanged here.
        restartStream()
    }

    fun play(account: IptvAccount, channel: IptvChannel) {
        if (released) return
        // Drops any retry or other message still pending from the previous channel before
        // switching.
        mainHandler.removeCallbacksAndMessages(null)
        player.stop()
        player.clearMediaItems()
        this.account = account
        retryCount = 0
        pendingRetry = false
        recoveryAttempts.clear()
        // Each new channel starts in the default mode, with stalled cleared so that interruption
        // can enable buffering again.
        bufferState.suppressed = bufferState.initial
        bufferState.stalled = false
        bufferState.resumePending = false
        stateFlow.value = LivePlaybackState(
            channel = channel,
            bufferProtection = bufferState.suppressed,
            status = if (bufferState.suppressed) BUILDING_STATUS else null,
        )
        restartStream()
    }

    fun restartStream() {
        if (released) return
        // Does nothing until play has stored an account and a channel.
        val a = account ?: return
        val channel = stateHolder.value.channel ?: return

        // Handlers and the startStream coroutine capture this value, so anything started for an
        // earlier tune is ignored once it changes.
        tuneGeneration = clock.nextGeneration()
        val generation = tuneGeneration
        // The old session is detached now but closed only inside the coroutine, after the previous
        // job has finished.
        val stale = session
        session = null
        bufferState.resumePending = false

        mainHandler.removeCallbacksAndMessages(null)
        player.stop()
        player.clearMediaItems()

        pendingQueue.entries.clear()
        // Load control is throttled only while buffered mode is on.
        loadControl.memoryThrottled = bufferState.suppressed

        stateFlow.update { it.copy(isBuffering = true, playbackError = null, timeShift = null) }

        val previous = job
        // Joining the previous job first keeps two loaders from running at once, and the stale
        // session is closed before the new one opens.
        job = scope.launch {
            previous?.cancelAndJoin()
            stale?.close()
            MediaLoader(null, null, this@TimeShiftManager, generation, a, channel).run()
        }
    }

    /** Opens the buffered HLS session; on failure it falls back to the direct stream. */
    suspend fun startStream(account: IptvAccount, channel: IptvChannel, generation: Long) {
        // Both buffered and direct playback need HLS here, so without m3u8 the tune ends with an
        // error instead of a retry.
        if (!account.formats.contains("m3u8")) {
            stateFlow.update {
                it.copy(isBuffering = false, playbackError = "HLS_REQUIRED: This provider does not offer HLS.")
            }
            return
        }
        var stream: LiveStream? = null
        try {
            stream = LiveStream(
                cacheDir,
                provider,
                TimeShiftConfig(),
                player,
                SessionCallbacks(
                    GenerationHandler(0, generation, this),
                    GenerationHandler(1, generation, this),
                    ::updateBufferedState,
                ),
            )
            // Stored before start so that callbacks during startup can reach the session. On
            // failure it is cleared only if no newer tune has replaced it.
            session = stream
            val url = IptvRepository.buildLiveStreamUrl(account, channel, "m3u8").toString()
            stream.start(url)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation by a newer restartStream or by release is not treated
            // as a stream failure.
            throw e
        } catch (e: Exception) {
            stream?.close()
            if (session === stream) {
                session = null
            }
            // Falls back only if this call still belongs to the current tune.
            if (!released && tuneGeneration == generation) {
                returnToDirect()
            }
        }
    }

    fun release() {
        if (released) return
        // Checked first by play, restartStream and returnToDirect, so release is one-way.
        released = true
        tuneGeneration = -1L
        // Invalidates every outstanding generation, even though tuneGeneration is already -1.
        clock.nextGeneration()
        mainHandler.removeCallbacksAndMessages(null)
        uiHandler.removeCallbacksAndMessages(null)
        account = null
        player.release()
        val d = session
        session = null
        val sessionJob = job
        // The player is released first; the session closes after its job is joined, and the scope
        // is cancelled last, ending this coroutine too.
        scope.launch {
            sessionJob?.cancelAndJoin()
            d?.close()
            scope.cancel()
        }
        stateFlow.value = LivePlaybackState()
    }

    /** Stops playback and shows [message], unless an error is already shown. */
    fun failPlayback(message: String) {
        reserve.current = null
        reserve.currentPositionMs = -1L
        reserve.currentShown = false
        pendingQueue.entries.clear()

        val stale = session
        session = null
        // A new generation makes late callbacks from the failed tune stale.
        tuneGeneration = clock.nextGeneration()
        mainHandler.removeCallbacksAndMessages(null)
        player.stop()
        player.clearMediaItems()
        bufferState.suppressed = bufferState.initial
        bufferState.stalled = false
        bufferState.resumePending = false
        val old = job
        job = scope.launch {
            old?.cancelAndJoin()
            stale?.close()
        }
        // An earlier error message is kept over the new one.
        stateFlow.update {
            it.copy(
                isBuffering = false,
                playbackError = it.playbackError ?: message,
                bufferProtection = bufferState.suppressed,
                timeShift = null,
                status = null,
                notice = null,
            )
        }
    }

    /** Leaves buffered playback for the direct stream, unless buffering is the default mode. */
    private fun returnToDirect() {
        if (released) return
        // Example: if initial is false and suppressed is true, buffered mode is left and the
        // channel re-tunes directly. If buffering is the default, nothing happens.
        if (bufferState.suppressed && !bufferState.initial) {
            bufferState.suppressed = false
            // Blocks onStreamInterrupted from re-entering buffered mode for this channel.
            bufferState.stalled = true
            retryCount = 0
            stateFlow.update { it.copy(bufferProtection = false, status = null, notice = null) }
            restartStream()
        }
    }

    fun scheduleRetry(cause: String) {
        // Removing both first leaves at most one retry pending.
        mainHandler.removeCallbacks(stallRunnable)
        mainHandler.removeCallbacks(retryRunnable)
        player.stop()
        val mode = if (bufferState.suppressed) "buffered" else "direct"
        if (retryCount >= MAX_RETRIES) {
            Timber.w(
                "Live TV stream recovery exhausted: cause=%s mode=%s attempts=%d",
                cause, mode, retryCount
            )
            stateFlow.update { it.copy(isBuffering = false, playbackError = FATAL_MESSAGE) }
            return
        }

        // retryCount becomes 1, 2 and then 3, giving shifts of 0, 1 and 2. The fourth call hits
        // MAX_RETRIES and shows FATAL_MESSAGE.
        retryCount++
        Timber.w(
            "Live TV stream recovery: cause=%s mode=%s attempt=%d/%d",
            cause, mode, retryCount, MAX_RETRIES
        )
        stateFlow.update { it.copy(isBuffering = true) }
        // Exponential back-off: 1 s, 2 s, 4 s.
        mainHandler.postDelayed(retryRunnable, 1_000L shl (retryCount - 1))
    }

    fun onStreamInterrupted() {
        val recoverable = account?.formats?.contains("m3u8") == true
        // Switches to buffered mode only once per channel, only for HLS accounts, and only while
        // resumePending is set. In every other case the interruption becomes a plain retry.
        if (bufferState.resumePending && !bufferState.stalled && !bufferState.suppressed
            && recoverable
        ) {
            bufferState.suppressed = true
            retryCount = 0
            stateFlow.update {
                TimeShiftConfig()
                it.copy(
                    bufferProtection = true,
                    status = BUILDING_STATUS,
                    notice = "The stream was interrupted. Building a 60-second buffer for smoother playback.",
                )
            }
            restartStream()
            return
        }
        scheduleRetry("interruption")
    }

    fun updateBufferedState(diagnostics: TimeShiftDiagnostics?) {
        diagnostics ?: return
        val engine = diagnostics.message
        val code = diagnostics.errorCode
        val ready = diagnostics.state
        // IDLE updates leave the state untouched. FAILED hands control back to returnToDirect
        // instead of showing the error.
        if (released || ready == PlayerState.IDLE) return
        if (ready == PlayerState.FAILED) {
            Timber.i("Live TV reserve failed (%s); returning to the direct stream", code)
            returnToDirect()
            return
        }
        val buffering = ready == PlayerState.PREFILLING
                || ready == PlayerState.PREPARING
                || ready == PlayerState.REBUILDING
        stateFlow.update { current ->
            val available = diagnostics.playableReserveMs.coerceAtLeast(0L) / 1_000L
            val target = diagnostics.targetReserveMs / 1_000L
            val status = when (ready) {
                PlayerState.IDLE -> "Select a channel to build a local reserve"
                PlayerState.PREFILLING -> "Building buffer · $available / $target seconds"
                PlayerState.PREPARING -> "Starting buffered TV · $available seconds available"
                PlayerState.PLAYING -> "Buffered TV · $available seconds available"
                PlayerState.REBUILDING -> "Rebuilding buffer · $available / $target seconds"
                PlayerState.FAILED -> engine ?: "This channel could not be buffered."
                PlayerState.STOPPING -> "Closing channel…"
            }.let { detail ->
                detail + when {
                    // Outside FAILED, an engine message is appended after " · ". Without one,
                    // upstreamHealth ordinal 2 or 3 supplies a fixed text.
                    ready != PlayerState.FAILED -> (engine ?: when (diagnostics.upstreamHealth.ordinal) {
                        2 -> "Source retrying"
                        3 -> "Provider authorization failed"
                        else -> null
                    })?.let { " · $it" }
                    else -> null
                }.orEmpty()
            }
            // A PLAYING reserve still counts as buffering while the player itself is buffering.
            // The notice survives only during PREFILLING.
            current.copy(
                isBuffering = buffering || (ready == PlayerState.PLAYING
                        && this@TimeShiftManager.player.playbackState == Player.STATE_BUFFERING),
                timeShift = diagnostics,
                status = status,
                notice = current.notice.takeIf { ready == PlayerState.PREFILLING },
                playbackError = (engine ?: code).takeIf { ready == PlayerState.FAILED },
            )
        }
    }

    companion object {
        private const val MAX_RETRIES = 3

        private const val DECODER_RECOVERY_ATTEMPTS = 3

        /**
         * 600_000 ms is a 10-minute window.
         */
        private const val DECODER_RECOVERY_WINDOW_MS = 600_000L

        private const val FATAL_MESSAGE =
                "This channel could not be played. Retry or choose another channel."

        private const val BUILDING_STATUS = "Building buffer…"
    }
}
