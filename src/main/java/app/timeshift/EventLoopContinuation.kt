/*
 * Runs the playback buffer's event loop. It records the scope, publishes status, starts the first
 * download and a 250 ms ticker, then takes messages from requestRunner one at a time in arrival
 * order. Each message updates segment acquisition, failure or playback fields, all of them shared
 * on the buffer. After every message, ticks included, the buffer is maintained unless the session
 * has failed, and status is emitted again.
 */
package app.timeshift

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal suspend fun HlsPlaybackBuffer.runEventLoop(scope: CoroutineScope, request: ApiRequest) {
    jobScope = scope
    emitStatus()
    scope.launch { downloadWithRetry(request) }
    // The ticker sends Tick every 250 ms until the scope is cancelled, so maintenance and status
    // keep running even when no other event arrives.
    scope.launch {
        while (isActive) {
            delay(250)
            requestRunner.send(Tick)
        }
    }
    // The loop ends only when requestRunner yields no more messages.
    for (event in requestRunner) {
        // Ticks and events after a failure skip handling but still drive maintenance below.
        if (state != PlayerState.FAILED && event != Tick) run handle@{
            when (event) {
                is PlaylistEvent -> refreshPlaylist(event.media, event.sessionReplaced)
                is DownloadedEvent -> {
                    activeDownloads.remove(event.downloadId)
                    // An id with no known entry ends handling here, but maintenance and status
                    // below still run.
                    val entry = entriesByLocalId[event.downloadId] ?: return@handle
                    // A skipped entry, or any entry after a failure, is never marked READY;
                    // instead its stored data is marked evictable.
                    if (entry.skipped || state == PlayerState.FAILED) {
                        store.markEvictable(listOf(entry.id))
                    } else {
                        entry.acquisition = SegmentState.READY
                        entry.committedBytes = event.bytes
                        entry.firstPts = event.firstPts
                        lastCommitMs = environment.nowMs()
                        // These running totals of committed bytes and segment duration grow with
                        // each successful commit.
                        recentBytes += event.bytes
                        recentDurationMs += entry.source.durationMs
                        // A successful commit clears an earlier storage-full warning, but leaves
                        // any other failure code in place.
                        if (failureCode == "STORAGE_BLOCKED") {
                            failureCode = null
                            failureMessage = null
                        }
                    }
                }
                is DownloadFailedEvent -> {
                    activeDownloads.remove(event.downloadId)
                    val download = entriesByLocalId[event.downloadId] ?: return@handle
                    // The same skipped or failed case as above, recorded as CANCELLED so the entry
                    // is not retried.
                    if (download.skipped || state == PlayerState.FAILED) {
                        download.acquisition = SegmentState.CANCELLED
                        return@handle
                    }
                    when (val e = event.failure) {
                        is SourceIoException -> {
                            // A storage write error is not fatal: the segment waits one second and
                            // is retried.
                            download.acquisition = SegmentState.RETRY_WAIT
                            download.retryAtMs = environment.nowMs() + 1_000
                            failureCode = "STORAGE_BLOCKED"
                            failureMessage = "Storage is full; protected media is retained while capacity becomes available."
                            if (state in TimeShiftSession.fillingStates) {
                                // The bound is the larger of cursorLocalId (or firstLocalId when
                                // it is null) and firstLocalId. With cursor 5 and first 3 the
                                // bound is 5, so stored segments 3 or 4 count. If no stored
                                // segment lies below the bound while filling, the session fails.
                                val fitsPath = entriesByLocalId.values.any {
                                    it.id < maxOf(cursorLocalId ?: firstLocalId, firstLocalId) && store.containsSegment(it.id)
                                }
                                if (!fitsPath) {
                                    fail("STORAGE_LIMITED", "This source cannot fit the selected reserve in the storage limit.")
                                }
                            }
                        }
                        is SegmentTooLargeException -> fail("STORAGE_LIMITED", "An HLS segment exceeds the safe local storage limit.")
                        is PlaylistParseException -> fail("INCOMPATIBLE_HLS", e.message ?: "The HLS source is unsupported.")
                        else -> onSegmentError(download, e)
                    }
                }
                is DiscoveryFailedEvent -> {
                    logUpstreamFailure(if (event.resolved) "playlist-resolved" else "playlist", event.failure, 0, null)
                    handleUpstreamError(event.failure)
                }
                is PlayerReadyEvent -> {
                    // Events from an older presentation are ignored.
                    if (event.presentationId != presentationId) return@handle
                    preparing = false
                    if (state == PlayerState.PREPARING) {
                        // A retryable exhaust reason needs the larger hold reserve, otherwise the
                        // minimum. With a reserve of 8000 ms and a hold of 10000 ms, a retryable
                        // reason triggers a rebuild instead of playback.
                        val ready = computeReserveMs() >= if (exhaustReason.retryable) getHoldMs() else getMinReserveMs()
                        if (ready) {
                            state = PlayerState.PLAYING
                            exhaustReason = RecoveryKind.EXHAUSTED
                            lastPausedMs = environment.nowMs()
                            // These timers restart from now, so progress and stall checks count
                            // from the moment playback begins.
                            pendingAdvanceMs = getPlayheadMs()
                            lastAdvanceMs = environment.nowMs()
                            lastStallCheckMs = environment.nowMs()
                            emitStatus()
                            environment.limiter.send(PlayPlayerCommand(presentationId))
                        } else {
                            beginRebuild(exhaustReason)
                        }
                    }
                }
                is PlayerBufferingEvent -> {
                    if (event.presentationId == presentationId && state == PlayerState.PLAYING) preparing = true
                }
                is PositionEvent -> {
                    if (event.presentationId != presentationId || state !in TimeShiftSession.playingStates) return@handle
                    // The position is absolute: the start of the reported segment plus the offset
                    // inside it.
                    val displaying = publishedSegments[event.first] ?: return@handle
                    pinnedLocalId = event.first
                    val position = displaying.startMs + event.offset
                    val active = publishedSegments.values.lastOrNull { it.startMs <= position } ?: return@handle
                    val playheadMs = getPlayheadMs()
                    // Positions more than 200 ms behind the playhead are ignored; smaller backward
                    // jitter is still accepted.
                    if (position + 200 < playheadMs) return@handle
                    cursorLocalId = active.segmentId
                    firstLocalId = active.segmentId
                    // The offset is clamped into the segment. Position 12300 in a segment starting
                    // at 10000 and lasting 2000 gives 2000.
                    cursorOffsetMs = (position - active.startMs).coerceIn(0L, active.durationMs)
                    lastAdvanceMs = environment.nowMs()
                    if (position > playheadMs) lastStallCheckMs = environment.nowMs()
                    // Only forward progress adds up. Position 5400 against a playhead of 5000 adds
                    // 400.
                    playerErrorStart += maxOf(0L, position - playheadMs)
                    // After 30 s of progressed playback the decoder failure count starts over.
                    if (playerErrorStart >= 30_000) {
                        playerErrorStart = 0
                        decoderFailures = 0
                    }
                }
                is PlayerStoppedEvent -> recoverDecoder(event)
                is ResetCommand -> recoverDecoder(PlayerStoppedEvent(event.presentationId, event.error, event.decoder))
            }
        }
        // Maintenance runs after every message, ticks included, but never once the session has
        // failed.
        if (state != PlayerState.FAILED) maintainBuffer()
        emitStatus()
    }
}
