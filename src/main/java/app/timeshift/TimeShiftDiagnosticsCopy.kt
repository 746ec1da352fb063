package app.timeshift

/**
 * Kotlin's named-argument copy for the Java snapshot class: every field not named keeps its
 * current value.
 */
fun TimeShiftDiagnostics.copy(
    state: PlayerState = this.state,
    upstreamHealth: UpstreamHealth = this.upstreamHealth,
    playableReserveMs: Long = this.playableReserveMs,
    targetReserveMs: Long = this.targetReserveMs,
    publishedLookaheadMs: Long = this.publishedLookaheadMs,
    totalDownloadedDurationMs: Long = this.totalDownloadedDurationMs,
    usedBytes: Long = this.usedBytes,
    quotaBytes: Long = this.quotaBytes,
    earliestUnresolvedGap: Long? = this.earliestUnresolvedGap,
    gapCount: Int = this.gapCount,
    lastPlaylistAdvanceAgoMs: Long? = this.lastPlaylistAdvanceAgoMs,
    lastSegmentCompletedAgoMs: Long? = this.lastSegmentCompletedAgoMs,
    lastContiguousAdvanceAgoMs: Long? = this.lastContiguousAdvanceAgoMs,
    errorCode: String? = this.errorCode,
    message: String? = this.message,
): TimeShiftDiagnostics =
    TimeShiftDiagnostics(
        state,
        upstreamHealth,
        playableReserveMs,
        targetReserveMs,
        publishedLookaheadMs,
        totalDownloadedDurationMs,
        usedBytes,
        quotaBytes,
        earliestUnresolvedGap,
        gapCount,
        lastPlaylistAdvanceAgoMs,
        lastSegmentCompletedAgoMs,
        lastContiguousAdvanceAgoMs,
        errorCode,
        message,
    )
