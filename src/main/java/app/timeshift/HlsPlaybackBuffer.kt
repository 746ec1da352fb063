package app.timeshift

import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import timber.log.Timber

/**
 * The buffered HLS time-shift engine of one session. It polls the live media playlist, downloads
 * every new TS segment into [store], and once a reserve of [TARGET_RESERVE_MS] is stored, publishes
 * a local playlist of the stored segments through [server] and has the player play it from the
 * oldest buffered point. Playback thus trails the live edge by the reserve, which absorbs upstream
 * stalls; when the reserve runs dry, the presentation is stopped and rebuilt. Segments well behind
 * the playhead are handed back to the reservoir for eviction, so the buffer rolls within the
 * reservoir's quota.
 *
 * All state is owned by the event loop ([runEventLoop]); the playlist poller and the downloads run
 * concurrently and report back only through [requestRunner].
 */
class HlsPlaybackBuffer(
    rootDir: File,
    val config: TimeShiftConfig,
    private val clock: () -> Long,
) : AutoCloseable {
    @JvmField
    val store = TimeShiftReservoir(rootDir, config, clock)
    val sessionDir: File get() = store.directory
    /** Every event of the session: player reports, download results, playlists and ticks. */
    val requestRunner = Channel<PlayerEvent>(Channel.UNLIMITED)

    lateinit var environment: TimeShiftSession
    lateinit var server: LocalHttpServer
    lateinit var jobScope: CoroutineScope

    var state = PlayerState.IDLE
    var upstreamHealth = UpstreamHealth.CONNECTING
    var failureCode: String? = null
    var failureMessage: String? = null

    /** Captured segments by local id, in id (and so timeline) order. */
    val entriesByLocalId = LinkedHashMap<Long, CapturedSegment>()
    /** The current presentation's playlist, by local segment id, in timeline order. */
    val publishedSegments = LinkedHashMap<Long, PublishedSegment>()
    /** Running downloads by local segment id; read by the download coroutines too. */
    val activeDownloads = ConcurrentHashMap<Long, Job>()

    var presentationId = 0L
    /** True while the player is preparing or buffering, so the playhead does not advance. */
    var preparing = false
    var exhaustReason = RecoveryKind.EXHAUSTED
    /** The oldest retained segment; the reserve starts here until a playhead exists. */
    var firstLocalId = 0L
    /** The segment at the playhead (the player's last reported position), and the offset into it. */
    var cursorLocalId: Long? = null
    var cursorOffsetMs = 0L
    /** The first segment of the player's timeline, which its position reports count from; it is kept. */
    var pinnedLocalId: Long? = null
    var lastPausedMs = 0L
    var pendingAdvanceMs = 0L
    var lastAdvanceMs = 0L
    var lastStallCheckMs = 0L
    /** Playback progress since the last player failure; 30 s of it clears [decoderFailures]. */
    var playerErrorStart = 0L
    var decoderFailures = 0
    var lastCommitMs: Long? = null
    var recentBytes = 0L
    var recentDurationMs = 0L
    var gapCount = 0
    var targetDurationMs = 6_000L

    private var nextLocalId = 0L
    private var epoch = 0L
    private var startNewEpoch = false
    private var lastSequence: Long? = null
    private var lastDiscontinuity: Long? = null
    private var sourceEnded = false
    private var lastPlaylistAdvanceMs: Long? = null
    private var lastContiguousEndId: Long? = null
    private var lastContiguousMs: Long? = null
    private var fillStartedMs = 0L
    private var publishSequence = 0L
    private var publishDiscontinuity = 0L
    private var publishedEndMs = 0L
    private var publishedEnded = false
    private var pendingBreak = false
    @Volatile private var discoveryFailures = 0

    // ---- reserve maths ----

    /** Stored, playable media from the playhead (or the oldest retained segment) on. */
    fun computeReserveMs(): Long {
        val start = cursorLocalId ?: firstLocalId
        var total = 0L
        for (entry in entriesByLocalId.values) {
            if (entry.id < start) continue
            when (entry.acquisition) {
                SegmentState.READY -> total += entry.source.durationMs
                in TimeShiftSession.skippedSegmentStates -> continue
                else -> break
            }
        }
        return (total - if (cursorLocalId != null) cursorOffsetMs else 0L).coerceAtLeast(0L)
    }

    /** The reserve a rebuilt presentation waits for, and a retryable recovery needs at ready. */
    fun getHoldMs(): Long = TARGET_RESERVE_MS / 2

    /** The least reserve a presentation may start playing with. */
    fun getMinReserveMs(): Long = maxOf(2 * targetDurationMs, 4_000L).coerceAtMost(getHoldMs())

    /** The playhead on the current presentation's timeline. */
    fun getPlayheadMs(): Long {
        val cursor = cursorLocalId ?: return 0L
        return (publishedSegments[cursor]?.startMs ?: 0L) + cursorOffsetMs
    }

    private fun noPendingSegments(): Boolean =
        entriesByLocalId.values.none { it.acquisition in TimeShiftSession.pendingSegmentStates }

    private fun contiguousEndId(): Long? {
        val start = cursorLocalId ?: firstLocalId
        var end: Long? = null
        for (entry in entriesByLocalId.values) {
            if (entry.id < start || entry.acquisition in TimeShiftSession.skippedSegmentStates) continue
            if (entry.acquisition != SegmentState.READY) break
            end = entry.id
        }
        return end
    }

    /** The upstream sequence of the first missing segment that has stored media after it. */
    private fun earliestUnresolvedGap(): Long? {
        val start = cursorLocalId ?: firstLocalId
        var firstPending: CapturedSegment? = null
        for (entry in entriesByLocalId.values) {
            if (entry.id < start) continue
            if (entry.acquisition in TimeShiftSession.pendingSegmentStates) {
                if (firstPending == null) firstPending = entry
            } else if (entry.acquisition == SegmentState.READY && firstPending != null) {
                return firstPending.sequence
            }
        }
        return null
    }

    fun emitStatus() {
        val now = clock()
        val lookahead = if (state in TimeShiftSession.playingStates) publishedEndMs - getPlayheadMs() else 0L
        environment.stateFlow.value = TimeShiftDiagnostics(
            state,
            upstreamHealth,
            computeReserveMs(),
            TARGET_RESERVE_MS,
            lookahead.coerceAtLeast(0L),
            recentDurationMs,
            synchronized(store) { store.usedBytes },
            QUOTA_BYTES,
            earliestUnresolvedGap(),
            gapCount,
            lastPlaylistAdvanceMs?.let { now - it },
            lastCommitMs?.let { now - it },
            lastContiguousMs?.let { now - it },
            failureCode,
            failureMessage,
        )
    }

    // ---- playlist discovery (runs beside the event loop) ----

    /**
     * Polls the upstream playlist until it ends, resolving a master playlist to its variant and
     * re-resolving through the entrypoint after repeated failures. Results go to the event loop.
     */
    suspend fun downloadWithRetry(request: ApiRequest) {
        val resolve = PlaylistResolveState(request, clock)
        var lastNewest: Long? = null
        while (true) {
            currentCoroutineContext().ensureActive()
            val fetched =
                try {
                    environment.fetch(resolve.currentUrl, PLAYLIST_TIMEOUT_MS) { response ->
                        val url = response.request.url
                        FetchedPlaylist(url, HlsPlaylistParser.parse(response.body?.string().orEmpty(), url))
                    }
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: IOException) {
                    notifyFetchResult(resolve, cause, resolve.isDiverted())
                    waitBeforeRetry(resolve)
                    continue
                }
            when (val playlist = fetched.playlist) {
                is MasterPlaylist -> resolve.setMediaUrl(playlist.mediaUrl)
                is MediaPlaylist -> {
                    discoveryFailures = 0
                    val replaced = resolve.consumeReresolve(fetched.url)
                    requestRunner.send(PlaylistEvent(playlist, replaced))
                    if (playlist.endList) return
                    // A playlist that did not move is reloaded after half a target duration.
                    val newest = (playlist.segments.lastOrNull() as HlsSegment?)?.sequence
                    val interval = if (newest != lastNewest) playlist.targetDurationMs else playlist.targetDurationMs / 2
                    lastNewest = newest
                    delay(interval.coerceIn(1_000L, 10_000L))
                }
            }
        }
    }

    /** Records a failed playlist fetch on the resolve state and reports it to the event loop. */
    suspend fun notifyFetchResult(resolve: PlaylistResolveState, failure: IOException, resolved: Boolean) {
        discoveryFailures++
        resolve.recordFailure(failure is InterruptedIOException)
        requestRunner.send(DiscoveryFailedEvent(failure, resolved))
    }

    /** Backs off 1, 2, 4, then 8 s between failed playlist fetches. */
    suspend fun waitBeforeRetry(resolve: PlaylistResolveState) {
        // A pending re-resolve goes back to the entrypoint at once.
        if (resolve.reresolvePending && discoveryFailures <= 1) return
        delay(1_000L shl (discoveryFailures - 1).coerceIn(0, 3))
    }

    // ---- event-loop side ----

    /** Takes in a fetched media playlist: every segment newer than the last one seen is captured. */
    suspend fun refreshPlaylist(media: MediaPlaylist, sessionReplaced: Boolean) {
        val now = clock()
        targetDurationMs = media.targetDurationMs.coerceAtLeast(1_000L)
        upstreamHealth = if (media.endList) UpstreamHealth.ENDED else UpstreamHealth.HEALTHY
        @Suppress("UNCHECKED_CAST")
        val segments = media.segments as List<HlsSegment>
        val newest = segments.lastOrNull()?.sequence
        val last = lastSequence
        // A replaced source session, or sequence numbers far behind the ones seen, start a new
        // epoch: the numbers can no longer be compared with the old ones.
        if (last != null && (sessionReplaced || (newest != null && newest + segments.size < last))) {
            epoch++
            lastSequence = null
            lastDiscontinuity = null
            startNewEpoch = true
        }
        var fresh = segments.filter { seg -> lastSequence.let { it == null || seg.sequence > it } }
        if (nextLocalId == 0L) {
            // The first playlist is taken only as far back as one reserve, so that playback does
            // not start further behind the live edge than the reserve asks.
            var total = 0L
            val capped = fresh.takeLastWhile { total += it.durationMs; total <= TARGET_RESERVE_MS }
            fresh = capped.ifEmpty { fresh.takeLast(1) }
        }
        for (segment in fresh) {
            val previous = lastSequence
            if (previous != null && segment.sequence > previous + 1) gapCount++
            val breakBefore = startNewEpoch ||
                (previous != null && segment.sequence != previous + 1) ||
                (lastDiscontinuity.let { it != null && it != segment.discontinuity })
            startNewEpoch = false
            recordSegment(segment, breakBefore, now)
        }
        if (media.endList) sourceEnded = true
        if (state == PlayerState.IDLE && entriesByLocalId.isNotEmpty()) {
            state = PlayerState.PREFILLING
            firstLocalId = entriesByLocalId.keys.first()
            fillStartedMs = now
        }
    }

    fun recordSegment(source: HlsSegment, breakBefore: Boolean, nowMs: Long) {
        val entry = CapturedSegment(nextLocalId++, epoch, source.sequence, source, nowMs, breakBefore)
        if (source.gap) {
            // The source marks the segment as missing; it is skipped with a discontinuity.
            entry.acquisition = SegmentState.MISSING_BY_POLICY
            entry.skipped = true
            gapCount++
        }
        entriesByLocalId[entry.id] = entry
        lastSequence = source.sequence
        lastDiscontinuity = source.discontinuity
        lastPlaylistAdvanceMs = nowMs
    }

    /** A segment download failed upstream: retry it later, or give it up as a gap. */
    fun onSegmentError(download: CapturedSegment, failure: IOException) {
        logUpstreamFailure("segment", failure, download.attempts, download.source.url)
        val status = (failure as? UpstreamHttpException)?.statusCode
        if (status != null && status in TimeShiftSession.authErrorCodes) upstreamHealth = UpstreamHealth.AUTHORIZATION_FAILED
        val gone = status != null && status in TimeShiftSession.goneErrorCodes
        if (download.attempts >= MAX_SEGMENT_ATTEMPTS || (gone && download.attempts >= 2)) {
            download.acquisition = SegmentState.MISSING_BY_POLICY
            download.skipped = true
            gapCount++
        } else {
            download.acquisition = SegmentState.RETRY_WAIT
            download.retryAtMs = clock() + 1_000L * download.attempts
        }
    }

    fun logUpstreamFailure(kind: String, failure: IOException, attempt: Int, url: HttpUrl?) {
        // Only the host is logged: provider URLs carry the account's credentials.
        Timber.w(
            "Time-shift %s fetch failed: %s status=%s attempt=%d host=%s",
            kind, failure.javaClass.simpleName, (failure as? UpstreamHttpException)?.statusCode, attempt, url?.host,
        )
    }

    suspend fun handleUpstreamError(failure: IOException) {
        val status = (failure as? UpstreamHttpException)?.statusCode
        when {
            failure is PlaylistParseException -> fail("INCOMPATIBLE_HLS", failure.message ?: "The HLS source is unsupported.")
            status != null && status in TimeShiftSession.authErrorCodes -> upstreamHealth = UpstreamHealth.AUTHORIZATION_FAILED
            else -> upstreamHealth = UpstreamHealth.RETRYING
        }
    }

    /** Runs after every event: downloads, publishing, state changes and the rolling window. */
    suspend fun maintainBuffer() {
        if (state == PlayerState.IDLE) return
        val now = clock()
        if (upstreamHealth == UpstreamHealth.HEALTHY && now - (lastPlaylistAdvanceMs ?: now) >= SOURCE_STALL_MS) {
            upstreamHealth = UpstreamHealth.RETRYING
        }
        releasePlayed()
        scheduleDownloads(now)
        val contiguous = contiguousEndId()
        if (contiguous != lastContiguousEndId) {
            lastContiguousEndId = contiguous
            lastContiguousMs = now
        }
        when (state) {
            PlayerState.PREFILLING, PlayerState.REBUILDING -> {
                val needed = if (state == PlayerState.PREFILLING) TARGET_RESERVE_MS else getHoldMs()
                val reserve = computeReserveMs()
                if (reserve >= needed || (sourceEnded && reserve > 0 && noPendingSegments())) {
                    startPresentation()
                } else if (now - fillStartedMs >= RECOVERY_DEADLINE_MS &&
                    now - (lastContiguousMs ?: fillStartedMs) >= RECOVERY_DEADLINE_MS
                ) {
                    fail("SOURCE_STALLED", "The live source stopped delivering video, so the reserve could not be built.")
                }
            }
            PlayerState.PREPARING -> publish()
            PlayerState.PLAYING -> {
                publish()
                if (computeReserveMs() <= 0L && !(sourceEnded && noPendingSegments())) {
                    beginRebuild(RecoveryKind.EXHAUSTED)
                } else {
                    recoverStalledPlayback(now)
                }
            }
            else -> Unit
        }
    }

    /** A player that stays buffering for 20 s while media is stored gets a new presentation. */
    suspend fun recoverStalledPlayback(nowMs: Long) {
        if (state != PlayerState.PLAYING || !preparing) return
        if (nowMs - lastStallCheckMs >= PLAYER_STALL_MS) beginRebuild(RecoveryKind.EXHAUSTION_DEADLINE)
    }

    /** Stops the presentation and waits for a reserve before preparing a new one at the playhead. */
    suspend fun beginRebuild(kind: RecoveryKind) {
        val now = clock()
        exhaustReason = kind
        environment.limiter.send(StopPlayerCommand(presentationId))
        preparing = false
        publishedSegments.clear()
        clearPublishedPlaylist()
        state = PlayerState.REBUILDING
        fillStartedMs = now
        Timber.i("Time-shift rebuild: reason=%s reserve=%d ms", kind, computeReserveMs())
        emitStatus()
    }

    /** The player stopped: it ran out of media, or it failed and gets a bounded number of retries. */
    suspend fun recoverDecoder(event: PlayerStoppedEvent) {
        if (event.presentationId != presentationId || state !in TimeShiftSession.playingStates) return
        if (!event.error) {
            if (sourceEnded && noPendingSegments()) return
            beginRebuild(RecoveryKind.EXHAUSTED)
            return
        }
        playerErrorStart = 0L
        decoderFailures++
        if (decoderFailures > MAX_PLAYER_FAILURES) {
            fail(
                if (event.decoder) "DECODER_FAILED" else "PLAYER_FAILED",
                "Buffered playback keeps failing on this channel.",
            )
            return
        }
        beginRebuild(if (event.decoder) RecoveryKind.DECODER else RecoveryKind.PLAYER_ERROR)
    }

    suspend fun fail(code: String, message: String) {
        if (state == PlayerState.FAILED) return
        Timber.e("Time-shift session failed: %s", code)
        if (state in TimeShiftSession.playingStates) environment.limiter.send(StopPlayerCommand(presentationId))
        failureCode = code
        failureMessage = message
        state = PlayerState.FAILED
        preparing = false
        activeDownloads.values.forEach { it.cancel() }
        activeDownloads.clear()
        for (entry in entriesByLocalId.values) {
            if (entry.acquisition in TimeShiftSession.pendingSegmentStates) {
                entry.acquisition = SegmentState.CANCELLED
                entry.skipped = true
            }
        }
        clearPublishedPlaylist()
        emitStatus()
    }

    // ---- helpers of maintainBuffer ----

    /** Starts downloads of due segments from the playhead on, at most two at a time. */
    private fun scheduleDownloads(now: Long) {
        val start = cursorLocalId ?: firstLocalId
        for (entry in entriesByLocalId.values) {
            if (activeDownloads.size >= MAX_PARALLEL_DOWNLOADS) return
            if (entry.id < start || entry.skipped) continue
            val due = entry.acquisition == SegmentState.DISCOVERED ||
                (entry.acquisition == SegmentState.RETRY_WAIT && entry.retryAtMs <= now)
            if (!due) continue
            entry.acquisition = SegmentState.DOWNLOADING
            entry.attempts++
            val id = entry.id
            activeDownloads[id] = jobScope.launch {
                try {
                    environment.resolveSegment(entry.source.url, entry, this@HlsPlaybackBuffer)
                } catch (cause: CancellationException) {
                    throw cause
                } catch (cause: Exception) {
                    requestRunner.send(DownloadFailedEvent(id, IOException(cause.message, cause)))
                }
            }
        }
    }

    /**
     * Hands segments well behind the playhead back to the reservoir, which deletes them once no
     * player can still want them, and drops them from the published playlist.
     */
    private fun releasePlayed() {
        val cursor = cursorLocalId ?: return
        val playhead = getPlayheadMs()
        val keepBehindMs = 2 * targetDurationMs
        val released = ArrayList<Long>()
        for (entry in entriesByLocalId.values) {
            if (entry.id >= cursor) break
            if (entry.id == pinnedLocalId) continue
            val published = publishedSegments[entry.id]
            if (published != null && playhead - (published.startMs + published.durationMs) < keepBehindMs) continue
            released.add(entry.id)
        }
        if (released.isEmpty()) return
        var unpublished = false
        for (id in released) {
            entriesByLocalId.remove(id)
            activeDownloads.remove(id)?.cancel()
            if (publishedSegments.remove(id) != null) unpublished = true
            server.pendingSegmentIds.remove(id)
        }
        store.markEvictable(released)
        firstLocalId = entriesByLocalId.keys.firstOrNull() ?: cursor
        if (unpublished && state in TimeShiftSession.playingStates) pushPlaylist(publishedEnded)
    }

    /** Appends the stored segments that follow the published ones, then republishes. */
    private fun publish() {
        var changed = false
        val lastId = publishedSegments.keys.lastOrNull() ?: ((cursorLocalId ?: firstLocalId) - 1)
        for (entry in entriesByLocalId.values) {
            if (entry.id <= lastId) continue
            if (entry.acquisition == SegmentState.READY && !store.containsSegment(entry.id)) {
                entry.acquisition = SegmentState.MISSING_BY_POLICY
                entry.skipped = true
            }
            if (entry.acquisition in TimeShiftSession.skippedSegmentStates) {
                pendingBreak = true
                continue
            }
            if (entry.acquisition != SegmentState.READY) break
            val discontinuity = publishedSegments.isNotEmpty() && (entry.breakBefore || pendingBreak)
            if (discontinuity) publishDiscontinuity++
            val duration = entry.source.durationMs
            publishedSegments[entry.id] =
                PublishedSegment(entry.id, publishSequence++, duration, publishedEndMs, publishDiscontinuity, discontinuity)
            publishedEndMs += duration
            server.pendingSegmentIds.add(entry.id)
            pendingBreak = false
            changed = true
        }
        val ended = sourceEnded && noPendingSegments()
        if (changed || ended != publishedEnded) pushPlaylist(ended)
    }

    private fun pushPlaylist(ended: Boolean) {
        publishedEnded = ended
        val longestMs = maxOf(targetDurationMs, publishedSegments.values.maxOfOrNull { it.durationMs } ?: 0L)
        val playlist = PublishedPlaylist(presentationId, (longestMs + 999) / 1000, ArrayList(publishedSegments.values), ended)
        val awaiter = server.playlistCache
        synchronized(awaiter.lock) {
            awaiter.current = playlist
            (awaiter.lock as Object).notifyAll()
        }
    }

    private fun clearPublishedPlaylist() {
        val awaiter = server.playlistCache
        synchronized(awaiter.lock) {
            awaiter.current = null
            (awaiter.lock as Object).notifyAll()
        }
    }

    /** Publishes the reserve from the playhead on as a new presentation and has the player prepare it. */
    private suspend fun startPresentation() {
        presentationId = presentationIds.incrementAndGet()
        publishedSegments.clear()
        publishSequence = 0L
        publishDiscontinuity = 0L
        publishedEndMs = 0L
        publishedEnded = false
        pendingBreak = false
        publish()
        val first = publishedSegments.keys.firstOrNull() ?: return
        if (cursorLocalId !in publishedSegments) {
            cursorLocalId = first
            cursorOffsetMs = 0L
        }
        state = PlayerState.PREPARING
        preparing = true
        val url = "http://127.0.0.1:${server.serverSocket.localPort}/${server.sessionToken}/$presentationId/index.m3u8"
        environment.limiter.send(PreparePlayerCommand(presentationId, getPlayheadMs(), url))
        emitStatus()
    }

    /** Deletes the session's storage. The event channel stays open, so a late player event is dropped quietly. */
    override fun close() {
        store.close()
    }

    companion object {
        /** TimeShiftConfig's values (targetSeconds 60, quota, segment limit, deadlines). */
        const val TARGET_RESERVE_MS = 60_000L
        const val QUOTA_BYTES = 256_000_000L
        const val MAXIMUM_SEGMENT_BYTES = 48_000_000L
        const val RECOVERY_DEADLINE_MS = 90_000L
        const val SOURCE_STALL_MS = 15_000L
        const val PLAYER_STALL_MS = 20_000L
        const val PLAYLIST_TIMEOUT_MS = 10_000L
        const val MAX_PARALLEL_DOWNLOADS = 2
        const val MAX_SEGMENT_ATTEMPTS = 4
        const val MAX_PLAYER_FAILURES = 3

        /** Presentation ids never repeat in the process, so a stale player event never matches. */
        private val presentationIds = AtomicLong()
    }
}
