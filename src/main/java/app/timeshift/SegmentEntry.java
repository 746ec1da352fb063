/*
 * Bookkeeping for one committed segment file, read and updated under the reservoir's monitor by
 * TimeShiftReservoir and LocalHttpServer. Equality and hashing compare all eight fields, including
 * the mutable counters and times.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import java.io.File;

public final class SegmentEntry {
    public final File file;
    public final long bytes;
    /**
     * Set only by markEvictable; until then evictExpired never deletes the file.
     */
    public boolean evictable;
    /**
     * Number of open SegmentStreams on the file; eviction waits until it is zero.
     */
    public int readers;
    /**
     * Earliest clock time at which eviction may delete the file; updates only raise it through
     * max.
     */
    public long retainUntilMs;
    /**
     * Longest total playlist duration this segment has appeared in, added to the deadline when it
     * is marked evictable.
     */
    public long longestPlaylistMs;
    /**
     * Clock time of the last playlist response that listed this segment.
     */
    public long lastServedMs;
    /**
     * Copied from the published segment each time a playlist lists it; zero until then.
     */
    public long durationMs;

    public SegmentEntry(File file, long bytes) {
        this.file = file;
        this.bytes = bytes;
        this.evictable = false;
        this.readers = 0;
        this.retainUntilMs = 0L;
        this.longestPlaylistMs = 0L;
        this.lastServedMs = 0L;
        this.durationMs = 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentEntry)) {
            return false;
        }
        SegmentEntry segmentEntry = (SegmentEntry) other;
        return this.file.equals(segmentEntry.file) && this.bytes == segmentEntry.bytes && this.evictable == segmentEntry.evictable && this.readers == segmentEntry.readers && this.retainUntilMs == segmentEntry.retainUntilMs && this.longestPlaylistMs == segmentEntry.longestPlaylistMs && this.lastServedMs == segmentEntry.lastServedMs && this.durationMs == segmentEntry.durationMs;
    }

    @Override
    public final int hashCode() {
        int head = DataStringUtils.combineBoolean(DataStringUtils.combineLong(this.file.hashCode() * 31, 31, this.bytes), 31, this.evictable);
        int combined = DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineLong(DataStringUtils.combineInt(this.readers, head, 31), 31, this.retainUntilMs), 31, this.longestPlaylistMs), 31, this.lastServedMs);
        return Long.hashCode(this.durationMs) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(file=");
        sb.append(this.file);
        sb.append(", bytes=");
        sb.append(this.bytes);
        sb.append(", evictable=");
        sb.append(this.evictable);
        sb.append(", readers=");
        sb.append(this.readers);
        sb.append(", retainUntilMs=");
        sb.append(this.retainUntilMs);
        sb.append(", longestPlaylistMs=");
        sb.append(this.longestPlaylistMs);
        sb.append(", lastServedMs=");
        sb.append(this.lastServedMs);
        sb.append(", durationMs=");
        return StringBuilderHelper.finishLong(sb, this.durationMs, ')');
    }
}
