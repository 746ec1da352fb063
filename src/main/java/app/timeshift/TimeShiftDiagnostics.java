/*
 * Immutable snapshot of time-shift playback status: player state, upstream health, reserve and
 * lookahead durations, byte usage against a quota, gap information, three nullable millisecond
 * timings, and an optional error code and message. The one-argument constructor builds the
 * starting snapshot, and copy derives a new one that changes the state and, if asked, the error
 * fields while carrying every other value over. equals, hashCode and toString all walk the fields
 * in the full constructor's parameter order, not the field declaration order.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;
import app.dispatch.StringBuilderHelper;

public final class TimeShiftDiagnostics {
    /**
     * Set to 256000000 by the one-argument constructor, the same quota figure
     * TimeShiftConfig.toString reports.
     */
    public final long quotaBytes;
    /**
     * Nullable, like the three AgoMs fields, errorCode and message; equals compares these with
     * null-safe checks and hashCode counts null as 0.
     */
    public final Long earliestUnresolvedGap;
    public final int gapCount;
    public final Long lastContiguousAdvanceAgoMs;
    public final Long lastPlaylistAdvanceAgoMs;
    public final Long lastSegmentCompletedAgoMs;
    public final String errorCode;
    public final String message;
    public final long playableReserveMs;
    public final long publishedLookaheadMs;
    /**
     * Never null: the full constructor rejects a null state or upstreamHealth.
     */
    public final PlayerState state;
    public final long targetReserveMs;
    public final long totalDownloadedDurationMs;
    public final UpstreamHealth upstreamHealth;
    public final long usedBytes;

    /**
     * Starting snapshot: IDLE and CONNECTING, every duration and byte count 0 except the given
     * targetReserveMs, quota 256000000, gapCount 0 and every nullable field null.
     */
    public TimeShiftDiagnostics(long targetReserveMs) {
        this(
                PlayerState.IDLE,
                UpstreamHealth.CONNECTING,
                0L,
                targetReserveMs,
                0L,
                0L,
                0L,
                256000000L,
                null,
                0,
                null,
                null,
                null,
                null,
                null);
    }

    // Bits 8192 and 16384 of the mask keep the existing errorCode and message.
    public static TimeShiftDiagnostics copy(
            TimeShiftDiagnostics timeShiftDiagnostics,
            PlayerState playerState,
            String errorCode,
            String message,
            int mask) {
        // Everything except state, errorCode and message comes from the source snapshot unchanged;
        // the mask has no bits for these fields.
        UpstreamHealth upstreamHealth = timeShiftDiagnostics.upstreamHealth;
        long playableReserveMs = timeShiftDiagnostics.playableReserveMs;
        long targetReserveMs = timeShiftDiagnostics.targetReserveMs;
        long publishedLookaheadMs = timeShiftDiagnostics.publishedLookaheadMs;
        long totalDownloadedDurationMs = timeShiftDiagnostics.totalDownloadedDurationMs;
        long usedBytes = timeShiftDiagnostics.usedBytes;
        long quotaBytes = timeShiftDiagnostics.quotaBytes;
        Long earliestUnresolvedGap = timeShiftDiagnostics.earliestUnresolvedGap;
        int gapCount = timeShiftDiagnostics.gapCount;
        Long lastPlaylistAdvanceAgoMs = timeShiftDiagnostics.lastPlaylistAdvanceAgoMs;
        Long lastSegmentCompletedAgoMs = timeShiftDiagnostics.lastSegmentCompletedAgoMs;
        Long lastContiguousAdvanceAgoMs = timeShiftDiagnostics.lastContiguousAdvanceAgoMs;
        // For example, mask 0 takes both new values, mask 8192 keeps the old code but takes the
        // new message, and 24576 keeps both so only the state changes; other mask bits are
        // ignored.
        if ((mask & 8192) != 0) {
            errorCode = timeShiftDiagnostics.errorCode;
        }
        String newErrorCode = errorCode;
        if ((mask & 16384) != 0) {
            message = timeShiftDiagnostics.message;
        }
        // Repeats the constructor's null check on the copied health value; a null playerState
        // argument is rejected by the constructor call below.
        Intrinsics.checkNotNullParameter(upstreamHealth, "upstreamHealth");
        // Argument order must match the full constructor exactly; swapping two adjacent long
        // arguments would still compile but would silently exchange their values.
        return new TimeShiftDiagnostics(
                playerState,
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
                newErrorCode,
                message);
    }

    /**
     * Compares fields in constructor order: enums by identity, primitives with != and the nullable
     * Long and String fields with a null-safe check.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeShiftDiagnostics)) {
            return false;
        }
        TimeShiftDiagnostics timeShiftDiagnostics = (TimeShiftDiagnostics) obj;
        if (this.state != timeShiftDiagnostics.state) {
            return false;
        }
        if (this.upstreamHealth != timeShiftDiagnostics.upstreamHealth) {
            return false;
        }
        if (this.playableReserveMs != timeShiftDiagnostics.playableReserveMs) {
            return false;
        }
        if (this.targetReserveMs != timeShiftDiagnostics.targetReserveMs) {
            return false;
        }
        if (this.publishedLookaheadMs != timeShiftDiagnostics.publishedLookaheadMs) {
            return false;
        }
        if (this.totalDownloadedDurationMs != timeShiftDiagnostics.totalDownloadedDurationMs) {
            return false;
        }
        if (this.usedBytes != timeShiftDiagnostics.usedBytes) {
            return false;
        }
        if (this.quotaBytes != timeShiftDiagnostics.quotaBytes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.earliestUnresolvedGap, timeShiftDiagnostics.earliestUnresolvedGap)) {
            return false;
        }
        if (this.gapCount != timeShiftDiagnostics.gapCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastPlaylistAdvanceAgoMs, timeShiftDiagnostics.lastPlaylistAdvanceAgoMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastSegmentCompletedAgoMs, timeShiftDiagnostics.lastSegmentCompletedAgoMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastContiguousAdvanceAgoMs, timeShiftDiagnostics.lastContiguousAdvanceAgoMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.errorCode, timeShiftDiagnostics.errorCode)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, timeShiftDiagnostics.message);
    }

    public final int hashCode() {
        // Seeds with state's hash times 31 plus upstreamHealth's hash, multiplies by 31, then
        // feeds the six long fields through the helper with multiplier 31 in constructor order.
        int iCombineLong = DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineLong((this.upstreamHealth.hashCode() + (this.state.hashCode()
                * 31)) * 31, 31, this.playableReserveMs), 31, this.targetReserveMs), 31, this.publishedLookaheadMs), 31, this.totalDownloadedDurationMs), 31, this.usedBytes), 31, this.quotaBytes);
        Long gap = this.earliestUnresolvedGap;
        // The nullable earliest gap is added (0 when null) and the sum multiplied by 31 before
        // gapCount joins through the int helper.
        int iCombineInt =
                DataStringUtils.combineInt(this.gapCount, (iCombineLong + (gap == null ? 0 : gap.hashCode())) * 31, 31);
        Long playlistAdvance = this.lastPlaylistAdvanceAgoMs;
        // Each remaining nullable field adds its hash, or 0 when null, and the total is multiplied
        // by 31 before the next; message, the last one, is added without a multiply.
        int hashCode = (iCombineInt + (playlistAdvance == null ? 0 : playlistAdvance.hashCode())) * 31;
        Long segmentCompleted = this.lastSegmentCompletedAgoMs;
        int hashCode2 = (hashCode + (segmentCompleted == null ? 0 : segmentCompleted.hashCode())) * 31;
        Long contiguousAdvance = this.lastContiguousAdvanceAgoMs;
        int hashCode3 = (hashCode2 + (contiguousAdvance == null ? 0 : contiguousAdvance.hashCode())) * 31;
        String code = this.errorCode;
        int hashCode4 = (hashCode3 + (code == null ? 0 : code.hashCode())) * 31;
        String text = this.message;
        return hashCode4 + (text != null ? text.hashCode() : 0);
    }

    public final String toString() {
        // Prints all fifteen fields in constructor order; nullable ones print as null.
        StringBuilder sb = new StringBuilder("TimeShiftDiagnostics(state=");
        sb.append(this.state);
        sb.append(", upstreamHealth=");
        sb.append(this.upstreamHealth);
        sb.append(", playableReserveMs=");
        sb.append(this.playableReserveMs);
        sb.append(", targetReserveMs=");
        sb.append(this.targetReserveMs);
        sb.append(", publishedLookaheadMs=");
        sb.append(this.publishedLookaheadMs);
        sb.append(", totalDownloadedDurationMs=");
        sb.append(this.totalDownloadedDurationMs);
        sb.append(", usedBytes=");
        sb.append(this.usedBytes);
        sb.append(", quotaBytes=");
        sb.append(this.quotaBytes);
        sb.append(", earliestUnresolvedGap=");
        sb.append(this.earliestUnresolvedGap);
        sb.append(", gapCount=");
        sb.append(this.gapCount);
        sb.append(", lastPlaylistAdvanceAgoMs=");
        sb.append(this.lastPlaylistAdvanceAgoMs);
        sb.append(", lastSegmentCompletedAgoMs=");
        sb.append(this.lastSegmentCompletedAgoMs);
        sb.append(", lastContiguousAdvanceAgoMs=");
        sb.append(this.lastContiguousAdvanceAgoMs);
        sb.append(", errorCode=");
        sb.append(this.errorCode);
        sb.append(", message=");
        return StringBuilderHelper.finishObject(sb, this.message, ')');
    }

    /**
     * This parameter order, not the field declaration order, is what equals, hashCode, toString
     * and copy follow; only state and upstreamHealth are checked for null, and numbers are stored
     * without range checks.
     */
    public TimeShiftDiagnostics(
            PlayerState playerState,
            UpstreamHealth upstreamHealth,
            long playableReserveMs,
            long targetReserveMs,
            long publishedLookaheadMs,
            long totalDownloadedDurationMs,
            long usedBytes,
            long quotaBytes,
            Long earliestUnresolvedGap,
            int gapCount,
            Long lastPlaylistAdvanceAgoMs,
            Long lastSegmentCompletedAgoMs,
            Long lastContiguousAdvanceAgoMs,
            String errorCode,
            String message) {
        // The name passed is state, the field's name, so the exception message names state rather
        // than playerState.
        Intrinsics.checkNotNullParameter(playerState, "state");
        Intrinsics.checkNotNullParameter(upstreamHealth, "upstreamHealth");
        this.state = playerState;
        this.upstreamHealth = upstreamHealth;
        this.playableReserveMs = playableReserveMs;
        this.targetReserveMs = targetReserveMs;
        this.publishedLookaheadMs = publishedLookaheadMs;
        this.totalDownloadedDurationMs = totalDownloadedDurationMs;
        this.usedBytes = usedBytes;
        this.quotaBytes = quotaBytes;
        this.earliestUnresolvedGap = earliestUnresolvedGap;
        this.gapCount = gapCount;
        this.lastPlaylistAdvanceAgoMs = lastPlaylistAdvanceAgoMs;
        this.lastSegmentCompletedAgoMs = lastSegmentCompletedAgoMs;
        this.lastContiguousAdvanceAgoMs = lastContiguousAdvanceAgoMs;
        this.errorCode = errorCode;
        this.message = message;
    }
}
