/*
 * Runs Quicksilver playback on one screen: onCreate starts the observers, onResume starts the
 * playback, progress and heartbeat loops, and onPause and onStop record the position, report
 * progress and stop the player. Recovery has one path: stall detection (checkStall) and error
 * classification (handlePlaybackError) each build an adjusted queue item and pass it to
 * applyFallback, which starts no new reselection while one is active. Position is kept in
 * lastPositionMs, which currentPositionMs and syncPosition hold at the last positive player
 * reading. pendingRequest holds the server session being played; updateRequest sets it and
 * endPlaybackSession clears it after the server ends it.
 */
package app.playback

import api.ClientPlaybackFailure
import app.buffering.BufferingTracker
import app.core.mediaSession
import app.engine.NativePlayer
import app.logging.Log2
import navigation.NavigationController as ConnectivityMonitor
import app.paging.PagedDataSource
import app.paging.PagingState
import app.player.PlayerHolder
import app.quicksilver.DecoderChoice as PlaybackFailureKind
import app.quicksilver.PlaybackReporter
import app.quicksilver.QuicksilverQueueItem
import app.quicksilver.ExcludeAudioCodec
import app.quicksilver.ExcludeVideoCodec
import app.quicksilver.copy
import app.quicksilver.QuicksilverUtils
import app.quicksilver.SessionManager2
import app.quicksilver.SessionState
import app.quicksilver.QuicksilverKt.getQuicksilverItem as getQuicksilverItem2
import app.quicksilver.QuicksilverKt.getQuicksilverSessionId as getQuicksilverSessionId2
import app.playback3.PlaybackState
import app.preference.UserPreferences
import app.paging.QueueEntry
import app.settings.PlaybackSettings
import app.ui.ComposeViewHelper
import app.util.PlaybackStallWindow
import android.app.AlertDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import org.koin.android.ext.android.inject

class PlaybackFragment : Fragment() {

    var errorDialog: AlertDialog? = null
    var retryJob: Job? = null
    var progressJob: Job? = null
    var reselectJob: Job? = null
    var stallJob: Job? = null

    val playerHolder: PlayerHolder by inject()
    val sessionManager: SessionManager2 by inject()
    val playbackReporter: PlaybackReporter by inject()
    val settings: PlaybackSettings by inject()
    val connectivity: ConnectivityMonitor by inject()
    /**
     * Fallback levels already forced by forceDebugFallback; each level is forced at most once for
     * this fragment.
     */
    val forcedLevels = mutableSetOf<Int>()
    /** Ends each playback session on the server at most once. */
    val sessionCoordinator = SessionCoordinator()

    /**
     * Timestamps of recent buffering stalls; checkStall appends to it and drops entries older than
     * three minutes.
     */
    val stallWindow = PlaybackStallWindow(1)
    /**
     * Set at creation and again at each downshift, so checkStall does nothing within 15 s of
     * either.
     */
    var lastBufferingCheckMs = SystemClock.elapsedRealtime()
    val bufferTracker = BufferingTracker(5)
    var sourceConfig: SessionState? = null
    /**
     * Volatile so a write from one coroutine is seen by coroutines on other dispatchers;
     * endPlaybackSession clears it only if it still holds the session that was ended.
     */
    @Volatile var pendingRequest: ActivePlaybackSession? = null
    /**
     * Last positive player position; used when the player reports zero, as it can while loading or
     * after stop.
     */
    var lastPositionMs: Long = 0
    /**
     * Set by syncPosition when the position jumps; checkStall ignores buffering for 10 s after it.
     */
    var lastSeekTimeMs = 0L
    /**
     * Composite keys of terminal failures already handled, so each is reported once.
     */
    val reportedFailureKeys = mutableSetOf<String>()
    val overlay: PlaybackOverlay by lazy { PlaybackOverlay(this) }
    /**
     * Set by reportTerminalFailure; onStop then skips the final progress report.
     */
    var terminalFailure = false
    var hasReportedStall = false
    /**
     * Set when checkStall starts a downshift; while true, checkStall returns at once.
     */
    var isDownshifting = false
    var lastErrorMessage: String? = null
    var lastMode: String? = null
    var isForeground = false
    /**
     * Resume position from the arguments, or null when it is missing or not positive.
     */
    var startPositionMs: Long? = null
    var terminalJob: Job? = null
    var playbackJob: Job? = null
    var heartbeatJob: Job? = null

    // Per-item state of the player's flow collector (PlayerFlowCollector).
    @JvmField var resolveHandled = false
    @JvmField var bufferingSeen = false
    @JvmField var itemStartElapsedMs = 0L
    @JvmField var itemStartPositionMs = 0L
    @JvmField var currentItemKey: String? = null
    @JvmField var startupReported = false
    @JvmField var sessionStateAtStart: SessionState? = null
    @JvmField var resolveJob: Job? = null

    val userPreferences: UserPreferences by inject()
    /** The next-episode prompt; with no next episode, or when the user declines, the player is left. */
    val nextEpisodeLoader by lazy {
        NextEpisodeDialogController(this, userPreferences, sessionManager, NextEpisodePlayer(this), ::finishIfOffline)
    }
    /** The API session now, or null when signed out. */
    val sessionOrNull: SessionState? get() = sessionManager.stateHolder.value as SessionState?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getLong gives 0 for a missing key, so both a missing and a zero position become
        // null here.
        startPositionMs = arguments?.getLong("position_ms")?.takeIf { it > 0 }

        // Each observer runs in lifecycleScope, so all of them are cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            PlaybackStateObserver(this@PlaybackFragment).invoke()
        }

        lifecycleScope.launch {
            PlayStateObserver(this@PlaybackFragment).invoke()
        }

        // The native position observer runs only when the engine is a NativePlayer.
        val nativePlayer = playerHolder.engine as? NativePlayer
        if (nativePlayer != null) {
            lifecycleScope.launch {
                NativePositionObserver(nativePlayer, this@PlaybackFragment).invoke()
            }
        }

        lifecycleScope.launch {
            AdvanceRequestObserver(this@PlaybackFragment).invoke()
        }

        lifecycleScope.launch {
            SessionStateObserver(this@PlaybackFragment).invoke()
        }

        lifecycleScope.launch {
            SessionHaltObserver(this@PlaybackFragment).invoke()
        }

        lifecycleScope.launch {
            DisplayModeObserver(this@PlaybackFragment).invoke()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeViewHelper.composeView(this) { PlayerControlsContent(this, 0) }
        return view
    }

    override fun onResume() {
        super.onResume()
        (playerHolder.engine as? NativePlayer)?.resume()
        // The loops are started only if not already running; onPause cancels them and nulls the
        // jobs, so each resume starts fresh ones.
        if (progressJob?.isActive != true) {
            progressJob = lifecycleScope.launch { RetryLoop(this@PlaybackFragment).run(this) }
        }
        if (heartbeatJob?.isActive != true) {
            heartbeatJob = lifecycleScope.launch { HeartbeatLoop(this@PlaybackFragment).run(this) }
        }
        // A playback start still in progress is kept rather than started a second time.
        if (playbackJob?.isActive == true) {
            return
        }
        playbackJob = lifecycleScope.launch { StartPlaybackBlock(this@PlaybackFragment).invoke() }
    }

    override fun onPause() {
        super.onPause()
        overlay.refreshJob?.cancel()
        // The position is sampled before the player is paused and the jobs cancelled, so
        // lastPositionMs holds the last reading.
        syncPosition()
        playbackJob?.cancel()
        playbackJob = null
        progressJob?.cancel()
        progressJob = null
        heartbeatJob?.cancel()
        heartbeatJob = null
        playerHolder.player.pause()
    }

    override fun onStop() {
        super.onStop()
        syncPosition()
        playbackJob?.cancel()
        playbackJob = null
        progressJob?.cancel()
        progressJob = null
        // Unlike onPause, onStop also cancels the stall, retry and reselection jobs.
        stallJob?.cancel()
        stallJob = null
        retryJob?.cancel()
        retryJob = null
        reselectJob?.cancel()
        reselectJob = null

        if (!terminalFailure) {
            // Launched before player.stop so the position and play state that restartPlayback
            // samples are still live; with forceLocal it runs in the process scope and outlives
            // the fragment.
            restartPlayback(true)
        }
        playbackReporter.finishPlayed()
        playerHolder.player.stop()
        resetDisplayMode()
    }

    override fun onDestroy() {
        // Overlay jobs are cancelled and dialogs dismissed and dropped before the fragment goes
        // away.
        val overlayState = overlay
        overlayState.loadJob?.cancel()
        overlayState.refreshJob?.cancel()
        overlayState.dialog?.dismiss()
        overlayState.dialog = null
        terminalJob?.cancel()
        errorDialog?.dismiss()
        errorDialog = null
        super.onDestroy()
    }

    /**
     * Sends the final progress and ends the server session via FinalProgressBlock, logging each
     * error separately. Returns true only when ending the session succeeded; a progress error
     * alone does not make it false. pendingRequest is cleared only on success and only if its key
     * still matches, so a newer session set meanwhile is kept.
     */
    suspend fun endPlaybackSession(request: ActivePlaybackSession, positionMs: Long, wasPaused: Boolean): Boolean {
        // The final report must finish even if the fragment's scope is cancelled.
        val result: SessionEndResult = withContext(Dispatchers.IO + NonCancellable) {
            FinalProgressBlock(positionMs, request, this@PlaybackFragment, wasPaused).invoke()
        }
        val progressError = result.progressError
        if (progressError != null) {
            Log2.logger.warn(progressError, "Failed to report final Quicksilver playback progress")
        }
        val endError = result.endError
        if (endError != null) {
            Log2.logger.warn(endError, "Failed to end Quicksilver playback session")
        }
        if (result.endError == null) {
            val current = pendingRequest
            if (current?.key == request.key) {
                pendingRequest = null
            }
        }
        return result.endError == null
    }

    /**
     * Decides whether buffering warrants a bitrate downshift. With flag false the stall is
     * recorded first; with flag true it counts as severe and is not recorded. Outside transcode
     * mode, a non-severe stall downshifts only when three or more stalls fall within 180 s: stalls
     * at 0 s and 60 s plus one now at 200 s leave two after trimming, so no downshift. The new cap
     * is the first entry of QuicksilverUtils.bitrateLimits below the current cap, or the first
     * entry when there is none; with nothing lower, playback is left as is.
     */
    fun checkStall(flag: Boolean) {
        val window = stallWindow
        // No stall check while a reselection runs or a downshift is under way.
        if ((reselectJob?.isActive ?: false) || isDownshifting) {
            return
        }
        val now = SystemClock.elapsedRealtime()
        if (now - lastBufferingCheckMs < 15000) {
            return
        }
        if (now - lastSeekTimeMs < 10000) {
            return
        }
        // Returns when no paged source or Quicksilver item is present, or when the item forbids
        // downshifts.
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val item = getQuicksilverItem2(source) ?: return
        val mode = item.playbackMode
        if (!item.bitrateDownshiftAllowed) {
            return
        }
        val severeStall: Boolean
        val recentStalls: Int
        if (flag) {
            val deque = window.timestamps
            // Only stalls from the last three minutes count.
            while (true) {
                val oldest = deque.firstOrNull() ?: break
                if (now - oldest <= 180000) break
                deque.removeFirst()
            }
            recentStalls = deque.size
            severeStall = true
        } else {
            window.timestamps.addLast(now)
            val deque = window.timestamps
            while (true) {
                val oldest = deque.firstOrNull() ?: break
                if (now - oldest <= 180000) break
                deque.removeFirst()
            }
            recentStalls = deque.size
            severeStall = false
        }
        if (mode != "transcode" && !severeStall && recentStalls < 3) {
            Log2.logger.debug("Sustained %s stall %d; not downshifting yet", mode ?: "unknown", recentStalls)
            return
        }
        val reason = if (severeStall) "long playback stall" else "sustained playback buffering"
        val stallDescription = "$reason ($recentStalls recent, mode=$mode)"
        val originalLimit = item.maxBitrate
        val nextLimit = if (originalLimit != null) {
            QuicksilverUtils.bitrateLimits.firstOrNull { it < originalLimit }
        } else {
            QuicksilverUtils.bitrateLimits[0]
        }
        if (nextLimit == null) {
            return
        }
        isDownshifting = true
        lastBufferingCheckMs = SystemClock.elapsedRealtime()
        // Resumes from the live position, or from the item's start position when the player
        // reports zero.
        val position = currentPositionMs().takeIf { it > 0 }
            ?: item.startPositionMs
        val sessionId = getQuicksilverSessionId2(source)
        val updated = item.copy(startPositionMs = position, maxBitrate = nextLimit)
        Log2.logger.info("Retrying Quicksilver playback at ${QuicksilverUtils.formatMbps(nextLimit)} after buffering for ${item.itemId.apiValue}:${item.mediaFileId}")
        // The failure report is sent as non-terminal before the new item is applied.
        sendPlaybackFailure(item, sessionId, position, "$stallDescription; downshifting to ${QuicksilverUtils.formatMbps(nextLimit)}", false)
        applyFallback(source, updated)
    }

    /**
     * When connectivity.navigateBack() returns false, the hosting activity is finished.
     */
    fun finishIfOffline() {
        if (!connectivity.navigateBack()) {
            activity?.finish()
        }
    }

    /**
     * Turns a classified playback error into a recovery. A hardware decoder failure is terminal
     * and goes to reportTerminalFailure. Other kinds send a non-terminal failure report, notify
     * playbackReporter and replay the item from the current position with one change: a codec
     * added to the excluded audio or video set, ioRetryCount set to ioRetries + 1 (2 becomes 3)
     * for a software decoder, or the fallback level raised by one for the default decoder.
     */
    fun handlePlaybackError(classification: PlaybackFailureKind, message: String, ioRetries: Int) {
        val restartJob = reselectJob
        // Errors that arrive while a reselection is running are ignored.
        if (restartJob != null && restartJob.isActive) {
            return
        }
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val item = getQuicksilverItem2(source) ?: return
        val mediaId = item.mediaFileId
        val itemId = item.itemId
        val currentLevel = item.playbackFallbackLevel
        val position = currentPositionMs().takeIf { it > 0 } ?: item.startPositionMs
        val sessionId = getQuicksilverSessionId2(source)
        if (classification == PlaybackFailureKind.HardwareDecoder) {
            Log2.logger.error("Quicksilver playback failed at fallback level $currentLevel for ${itemId.apiValue}:$mediaId")
            reportTerminalFailure(item, sessionId, position, message, null)
            return
        }
        val action = when (classification) {
            PlaybackFailureKind.SoftwareDecoder -> "retrying at the same level"
            is ExcludeVideoCodec -> "excluding video ${classification.codec}"
            is ExcludeAudioCodec -> "excluding audio ${classification.codec}"
            PlaybackFailureKind.DefaultDecoder -> "escalating fallback level"
            else -> "giving up"
        }
        Log2.logger.info("Quicksilver playback recovery for %s:%s after %s: %s", itemId.apiValue, mediaId, message, action)
        sendPlaybackFailure(item, sessionId, position, "$message; $action", false)
        playbackReporter.reportFailure(message)
        val updated = when (classification) {
            is ExcludeAudioCodec ->
                item.copy(startPositionMs = position, excludedAudioCodecs = item.excludedAudioCodecs + classification.codec)
            is ExcludeVideoCodec ->
                item.copy(startPositionMs = position, excludedVideoCodecs = item.excludedVideoCodecs + classification.codec)
            PlaybackFailureKind.SoftwareDecoder ->
                item.copy(startPositionMs = position, ioRetryCount = ioRetries + 1)
            PlaybackFailureKind.DefaultDecoder ->
                item.copy(startPositionMs = position, playbackFallbackLevel = currentLevel + 1)
            else ->
                item.copy(startPositionMs = position)
        }
        applyFallback(source, updated)
    }

    fun resetDisplayMode() {
        val window = activity?.window ?: return
        val attrs = window.attributes
        // Per Android, 0 means no preferred display mode; the window attributes are written only
        // when a mode was set.
        if (attrs.preferredDisplayModeId != 0) {
            attrs.preferredDisplayModeId = 0
            window.attributes = attrs
            Log2.logger.debug("Reset display mode preference")
        }
    }

    /**
     * Returns the player position when positive and stores it; otherwise the last positive value.
     * Unlike syncPosition it does not detect seeks.
     */
    fun currentPositionMs(): Long {
        val raw = playerHolder.player.snapshot().position.inWholeMilliseconds
        if (raw > 0) {
            lastPositionMs = raw
            return raw
        }
        return lastPositionMs
    }

    /**
     * Like currentPositionMs, but a jump of more than 5 s between positive readings records a
     * seek: from 60000 to 70001 ms the change is 10001 ms, so lastSeekTimeMs is set and checkStall
     * ignores buffering for the next 10 s.
     */
    fun syncPosition(): Long {
        val pos = playerHolder.player.snapshot().position.inWholeMilliseconds
        if (pos > 0) {
            val prev = lastPositionMs
            // A large jump between samples means the user seeked.
            if (prev > 0 && abs(pos - prev) > 5000) {
                lastSeekTimeMs = SystemClock.elapsedRealtime()
            }
            lastPositionMs = pos
        }
        return lastPositionMs
    }

    /**
     * Reports the current progress for the pending session through PlaybackProgressReporter. The
     * session id from the paged source refreshes pendingRequest first; with no pending session
     * nothing is sent.
     */
    fun restartPlayback(forceLocal: Boolean) {
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value
        val sessionId = source?.let { getQuicksilverSessionId2(it) }
        if (sessionId != null) {
            updateRequest(sessionId)
        }
        val request = pendingRequest ?: return
        val position = currentPositionMs()
        val playState = playerHolder.player.playState.value
        val isLoading = playerHolder.player.isBuffering.value
        // True only when paused and not buffering, and passed to the reporter.
        val preferNetwork = playState == PlaybackState.PAUSED && !isLoading
        // With forceLocal the report runs on IO in the process scope, so it outlives a stopping
        // fragment; otherwise it runs on Main in the fragment's scope.
        val scope = if (forceLocal) ProcessLifecycleOwner.get().lifecycleScope else lifecycleScope
        scope.launch(if (forceLocal) Dispatchers.IO else Dispatchers.Main) {
            PlaybackProgressReporter(forceLocal, this@PlaybackFragment, request, position, preferNetwork).invoke(this)
        }
    }

    /**
     * Starts a reselection of the given item through ApplyFallbackBlock, unless one is already
     * active. pendingRequest is refreshed from the source's session id first and may still be null
     * when passed on.
     */
    fun applyFallback(source: PagingState, item: QuicksilverQueueItem) {
        val job = reselectJob
        if (job != null && job.isActive) {
            return
        }
        val sessionId = getQuicksilverSessionId2(source)
        if (sessionId != null) {
            updateRequest(sessionId)
        }
        val request = pendingRequest
        val position = currentPositionMs()
        val playState = playerHolder.player.playState.value
        val isLoading = playerHolder.player.isBuffering.value
        val preferNetwork = playState == PlaybackState.PAUSED && !isLoading
        reselectJob = lifecycleScope.launch {
            ApplyFallbackBlock(this@PlaybackFragment, source, item, sessionId, position, request, preferNetwork).invoke()
        }
    }

    /**
     * The audio track picked on the player screen (null: the server's default). The server builds
     * the stream for one audio track, so the current entry is played again from the current
     * position with the new index.
     */
    fun restartWithAudioTrack(index: Int?) {
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val item = getQuicksilverItem2(source) ?: return
        val position = currentPositionMs().takeIf { it > 0 } ?: item.startPositionMs
        applyFallback(source, item.copy(startPositionMs = position, audioStreamIndex = index))
    }

    /**
     * The subtitle track picked on the player screen (null: off). The session is resolved again
     * with it, as the subtitle stream or its URL comes from the playback info.
     */
    fun selectSubtitleTrack(index: Int?) {
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val item = getQuicksilverItem2(source) ?: return
        val position = currentPositionMs().takeIf { it > 0 } ?: item.startPositionMs
        applyFallback(source, item.copy(startPositionMs = position, subtitleStreamIndex = index))
    }

    /**
     * Debug aid: while the debugForce preference is on, forces a failure at the current fallback
     * level through the normal error path. At level 2 or above the flag is switched off without
     * forcing. Each level is forced once; forcing level 1 also clears the flag, as the next level
     * reaches 2, so level 0 and then level 1 run before it stops.
     */
    fun forceDebugFallback() {
        val source = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val item = getQuicksilverItem2(source) ?: return
        val level = item.playbackFallbackLevel
        val playbackSettings = settings
        val debugForceValue = playbackSettings.getPreferenceValue(PlaybackSettings.debugForce) as Boolean
        if (!debugForceValue) {
            return
        }
        if (level >= 2) {
            settings.putPreference(PlaybackSettings.debugForce, false)
            return
        }
        if (!forcedLevels.add(level)) {
            return
        }
        if (level + 1 >= 2) {
            settings.putPreference(PlaybackSettings.debugForce, false)
        }
        Log2.logger.info("Forcing Quicksilver playback fallback level $level for debug validation")
        // Source and item are read again after the preference writes, and the failure kind comes
        // from QuicksilverUtils.choosePlaybackDecoder for that latest item.
        val latestSource = playerHolder.findComponent(PagedDataSource::class)?.state?.value ?: return
        val latestItem = getQuicksilverItem2(latestSource) ?: return
        val failure = QuicksilverUtils.choosePlaybackDecoder(latestItem, null)
        handlePlaybackError(failure, "debug forced decoder failure", latestItem.ioRetryCount)
    }

    /**
     * Points pendingRequest at the given server session, keyed by session generation and id.
     * sourceConfig takes priority over the live session; with neither, pendingRequest is left
     * unchanged.
     */
    fun updateRequest(sessionId: String) {
        val session = sourceConfig ?: sessionManager.stateHolder.value as SessionState? ?: return
        pendingRequest = ActivePlaybackSession(
            PlaybackSessionKey(session.generation, sessionId),
            session
        )
    }

    fun reportTerminalFailure(
        item: QuicksilverQueueItem,
        sessionId: String?,
        position: Long?,
        message: String,
        runningFailureInput: String?
    ) {
        // Missing session id and duration become empty strings, so a repeat of the same item,
        // media file and fallback level in the same session is dropped.
        val compositeKey = listOf(sessionId ?: "", item.itemId.apiValue, item.mediaFileId, item.durationMs?.toString() ?: "", item.playbackFallbackLevel.toString()).joinToString(":")
        if (!reportedFailureKeys.add(compositeKey)) {
            return
        }
        terminalFailure = true
        Log2.logger.error("Terminal Quicksilver playback failure for ${item.itemId.apiValue}:${item.mediaFileId}: $message")
        // When runningFailureInput is non-null, no failure report is sent and playbackReporter is
        // not notified here; the value is only passed to FinalizeBlock.
        if (runningFailureInput == null) {
            sendPlaybackFailure(item, sessionId, position, message, true)
            val reporter = playbackReporter
            reporter.reportFailure(message)
        }
        if (sessionId != null) {
            updateRequest(sessionId)
        }
        val request = pendingRequest
        // Player and media session are stopped and released before FinalizeBlock runs, so playback
        // cannot continue after a terminal failure.
        playerHolder.player.stop()
        playerHolder.mediaSession().release()
        terminalJob = lifecycleScope.launch {
            FinalizeBlock(request, this@PlaybackFragment, position, item, runningFailureInput).invoke(this)
        }
    }

    /**
     * Builds a failure payload for the item and posts it with PlaybackFailureReporter on IO. With
     * no session from sourceConfig or the session manager nothing is sent.
     */
    fun sendPlaybackFailure(
        item: QuicksilverQueueItem,
        sessionId: String?,
        position: Long?,
        message: String,
        isTerminal: Boolean
    ) {
        val session = sourceConfig ?: sessionManager.stateHolder.value as SessionState? ?: return
        // Terminal failures are reported from the process scope so they survive the fragment.
        val scope = if (isTerminal) ProcessLifecycleOwner.get().lifecycleScope else lifecycleScope
        val reporter = playbackReporter
        // The reporter's session id is read under the lock on reporter.tracker.
        val reporterSessionId = synchronized(reporter.tracker) {
            reporter.sessionId
        }
        val payload = ClientPlaybackFailure(255, item.itemType.apiValue, item.itemId, item.mediaFileId, sessionId, item.playbackFallbackLevel, position, message, reporterSessionId)
        val client = session.api
        scope.launch(Dispatchers.IO) {
            PlaybackFailureReporter(client, payload).send()
        }
    }

    /** Seeks to the new item's resume position once it plays (see InitialSeekApplier). */
    fun launchInitialSeek(positionMs: Long, seekKey: String): Job =
        lifecycleScope.launch { InitialSeekApplier(positionMs, this@PlaybackFragment, seekKey).run() }

    /** At the end of the queue: the final progress, then the next episode or leaving the player. */
    fun launchEpisodeUpdate(session: ActivePlaybackSession?, positionMs: Long, item: QuicksilverQueueItem?): Job =
        lifecycleScope.launch { EpisodeUpdateBlock(session, this@PlaybackFragment, positionMs, item)(this) }

    /** Follows the entry's server session id (see ResolveFlowBlock). */
    fun launchResolveFlow(entry: QueueEntry): Job =
        lifecycleScope.launch { ResolveFlowBlock(entry, this@PlaybackFragment)() }
}

/** The item id as the API writes it. */
private val Long.apiValue: String get() = toString()
