/*
 * Immutable watch progress for one item: position, duration, played flag, play count and
 * last-played time. Its mask constructor treats every property as optional, so no input is
 * rejected, and each absent property takes a zero, false or null default. equals, hashCode and
 * toString cover the five fields in declaration order.
 */
package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WatchState {
    public static final WatchStateCompanion Companion = new WatchStateCompanion();
    public final long positionMs;
    public final long durationMs;
    public final boolean played;
    public final long playCount;
    public final String lastPlayedAt;

    // Bit n of the mask is set when property n was present in the decoded input.
    public WatchState(int i, long j, long j2, boolean z, long j3, String str) {
        // There is no required-field check here. A mask of 0 yields 0, 0, false, 0 and null, and a
        // mask of 5 keeps only positionMs and played from the input.
        if ((i & 1) == 0) {
            this.positionMs = 0L;
        } else {
            this.positionMs = j;
        }
        if ((i & 2) == 0) {
            this.durationMs = 0L;
        } else {
            this.durationMs = j2;
        }
        if ((i & 4) == 0) {
            this.played = false;
        } else {
            this.played = z;
        }
        if ((i & 8) == 0) {
            this.playCount = 0L;
        } else {
            this.playCount = j3;
        }
        if ((i & 16) == 0) {
            // lastPlayedAt is the only reference field and the only one that can be null.
            this.lastPlayedAt = null;
        } else {
            this.lastPlayedAt = str;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchState)) {
            return false;
        }
        WatchState watchState = (WatchState) obj;
        if (this.positionMs != watchState.positionMs) {
            return false;
        }
        if (this.durationMs != watchState.durationMs) {
            return false;
        }
        if (this.played != watchState.played) {
            return false;
        }
        if (this.playCount != watchState.playCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastPlayedAt, watchState.lastPlayedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds positionMs, durationMs, played and playCount with multiplier 31, then adds
        // lastPlayedAt's hash, or 0 when it is null.
        int c = DataStringUtils.addLongHash(DataStringUtils.addBooleanHash(DataStringUtils.addLongHash(Long.hashCode(this.positionMs) * 31, 31, this.durationMs), 31, this.played), 31, this.playCount);
        String str = this.lastPlayedAt;
        return c + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WatchState(positionMs=");
        sb.append(this.positionMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", played=");
        sb.append(this.played);
        sb.append(", playCount=");
        sb.append(this.playCount);
        sb.append(", lastPlayedAt=");
        return StringBuilderHelper.appendStringAndClose(sb, this.lastPlayedAt, ')');
    }
}
