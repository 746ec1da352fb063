/*
 * Immutable pair of a byte count and an optional first presentation timestamp, with value equality
 * over both.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;

public final class Committed {
    public final long bytes;
    public final Long firstPts;

    public Committed(long bytes, Long firstPts) {
        this.bytes = bytes;
        this.firstPts = firstPts;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Committed)) {
            return false;
        }
        Committed committed = (Committed) object;
        if (this.bytes != committed.bytes) {
            return false;
        }
        // Intrinsics.areEqual treats two null timestamps as equal.
        if (!Intrinsics.areEqual(this.firstPts, committed.firstPts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null firstPts adds 0, so Committed(5, null) hashes to Long.hashCode(5) * 31 = 155.
        int hashCode = Long.hashCode(this.bytes) * 31;
        Long firstPts = this.firstPts;
        return hashCode + (firstPts == null ? 0 : firstPts.hashCode());
    }

    @Override
    public final String toString() {
        return "Committed(bytes=" + this.bytes + ", firstPts=" + this.firstPts + ")";
    }
}
