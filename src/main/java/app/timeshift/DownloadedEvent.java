/*
 * Immutable event for a finished download: its id, the byte count and an optional first PTS value,
 * compared field by field in that order.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;

public final class DownloadedEvent implements PlayerEvent {
    public final long bytes;
    public final long downloadId;
    /**
     * May be null; equals treats two nulls as equal, hashCode adds 0 for it and toString prints
     * null.
     */
    public final Long firstPts;

    public DownloadedEvent(long downloadId, long bytes, Long firstPts) {
        this.downloadId = downloadId;
        this.bytes = bytes;
        this.firstPts = firstPts;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadedEvent)) {
            return false;
        }
        DownloadedEvent downloadedEvent = (DownloadedEvent) obj;
        if (this.downloadId != downloadedEvent.downloadId) {
            return false;
        }
        if (this.bytes != downloadedEvent.bytes) {
            return false;
        }
        return Intrinsics.areEqual(this.firstPts, downloadedEvent.firstPts);
    }

    public int hashCode() {
        // Starts from the id's hash times 31 and hands it, with multiplier 31 and the byte count,
        // to the shared helper; firstPts's hash is then added on top.
        int iCombineLong =
                DataStringUtils.combineLong(
                        Long.hashCode(this.downloadId) * 31, 31, this.bytes);
        Long pts = this.firstPts;
        return iCombineLong + (pts == null ? 0 : pts.hashCode());
    }

    public String toString() {
        return "Downloaded(id=" + this.downloadId + ", bytes=" + this.bytes + ", firstPts=" + this.firstPts + ")";
    }
}
