/*
 * Tracks one playback attempt at a time as a stored outcome record and hands finished records to
 * the uploader. startSession stores a record marked interrupted and launches a loop that refreshes
 * its metrics every 30 seconds. finishPlayed or reportFailure then writes the final result once
 * and starts an upload. sessionId, the refresh job and pendingFailure are shared with the
 * coroutine and the player, and this class reads and changes them under lock.
 */
package app.quicksilver

import android.content.Context
import api.AttemptStore as OutcomeStore
import api.PlaybackOutcome
import api.PlaybackOutcomeUploader
import api.PlaybackInfo
import api.SensitiveDataRedactor
import app.playback3.PlaybackErrorInfo
import app.playback3.ErrorKind as PlaybackErrorKind
import auth.CredentialStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.UUID

/** Records the outcome report of one Quicksilver playback session. */
class PlaybackReporter(
    private val context: Context,
    private val store: OutcomeStore,
    private val sender: PlaybackOutcomeUploader,
    val tracker: PlaybackMetricsCollector,
    private val credentials: CredentialStore,
) {
    var sessionId: String? = null
    private val logScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var timeoutJob: Job? = null
    /** The last playback error, recorded by the player screen; reportFailure classifies by it. */
    @JvmField var pendingFailure: PlaybackErrorInfo? = null
    @JvmField val lock = Any()

    /**
     * Returns without storing anything when credentials or the item's playId are missing, but the
     * previous session has already been closed by then.
     */
    fun startSession(item: QuicksilverQueueItem, info: PlaybackInfo, positionMs: Long) {
        // A new session closes an unfinished one.
        finishPlayed()
        val credentials = credentials.load() ?: return
        val deviceId = credentials.first
        val deviceToken = credentials.second
        val playId = item.playId ?: return
        val report = PlaybackOutcome(
            UUID.randomUUID().toString(),
            playId,
            info.sessionId,
            item.itemType.apiValue,
            item.itemId,
            info.mediaFileId,
            info.mode,
            item.playbackFallbackLevel,
            "interrupted",
            null, null, null, null, null, null, null, null, null,
            NetworkUtils.getNetworkTransport(context),
            null,
            Instant.now().toString(),
            100152L,
        )
        synchronized(lock) {
            pendingFailure = null
            tracker.reset(positionMs)
            // The record becomes current, with its refresh loop, only if the store accepts it.
            // Otherwise sessionId stays null and later finish calls do nothing.
            if (store.startAttempt(deviceId, deviceToken, report)) {
                sessionId = report.attemptId
                timeoutJob = logScope.launch { resendLoop(report.attemptId) }
            }
        }
    }

    /** Completes the current report as played or abandoned. */
    fun finishPlayed() {
        // A non-null startupMs, for example 850, gives played, and a null one gives abandoned.
        endSession(
            status = if (tracker.snapshot().startupMs != null) "played" else "abandoned",
            reason = null,
            error = null,
        )
    }

    /** Completes the current report as failed, classified by the last recorded playback error. */
    fun reportFailure(message: String) {
        // Takes and clears the error in one locked step, so each recorded error classifies at most
        // one report.
        val failure = synchronized(lock) {
            val value = pendingFailure
            pendingFailure = null
            value
        }
        val reason = when (failure?.kind) {
            PlaybackErrorKind.DECODER -> "decoder"
            PlaybackErrorKind.PARSING -> "format"
            // IO errors split on the code name: a name containing timeout in any case, such as one
            // ending in CONNECTION_TIMEOUT, gives timeout, and anything else gives network. No
            // recorded error gives other.
            PlaybackErrorKind.IO -> {
                if (failure.errorCodeName.contains("TIMEOUT", ignoreCase = true)) {
                    "timeout"
                } else {
                    "network"
                }
            }

            else -> "other"
        }
        endSession(
            status = "failed",
            reason = reason,
            error = SensitiveDataRedactor.redact(message, 512),
        )
    }

    private fun endSession(status: String, reason: String?, error: String?) {
        // Claiming and clearing sessionId under lock means only the first finish call per session
        // writes a result. Later calls return here.
        val reportId = synchronized(lock) {
            val id = sessionId ?: return
            sessionId = null
            timeoutJob?.cancel()
            timeoutJob = null
            id
        }
        val snapshot = tracker.snapshot()
        store.finishAttempt(reportId, true) {
            (it as PlaybackOutcome).copy(metrics = snapshot, outcome = status, failureReason = reason, errorMessage = error)
        }
        sender.start()
    }

    /** Refreshes the stored metrics every 30 seconds while the report is still the current one. */
    private suspend fun resendLoop(reportId: String) {
        // Skips the write and ends the loop once its session is no longer current, which covers a
        // finish that lands during the delay.
        while (logScope.isActive) {
            delay(30_000)
            if (synchronized(lock) { sessionId != reportId }) return
            val snapshot = tracker.snapshot()
            store.finishAttempt(reportId, false) { (it as PlaybackOutcome).copy(metrics = snapshot) }
        }
    }
}

/** The outcome with fresh metrics and, where given, a new result, failure reason and error text. */
private fun PlaybackOutcome.copy(
    metrics: PlaybackMetrics,
    outcome: String = result,
    failureReason: String? = errorClass,
    errorMessage: String? = error,
): PlaybackOutcome = PlaybackOutcome.copy(
    this, outcome, failureReason, errorMessage, metrics.startupMs, metrics.rebufferCount, metrics.rebufferMs,
    metrics.droppedFrames, metrics.decoderName, metrics.hardwareDecoder, metrics.throughputKbps, metrics.watchedMs, 0,
)

/** Starts an upload of the finished outcomes for the bound session, queued behind the running one. */
private fun PlaybackOutcomeUploader.start() {
    // Reading syncJob and replacing it in one locked step gives each new call the job launched
    // just before it. Without a pendingTarget no upload starts.
    synchronized(lock) {
        val previous = syncJob
        val target = pendingTarget ?: return
        syncJob = scope.launch { OutcomeSyncCall(previous, this@start, target, null).invoke(this) }
    }
}
