/*
 * Immutable record of a published segment: its own segmentId alongside the playlist sequence
 * number, its duration and start time in milliseconds, its discontinuity sequence and whether a
 * discontinuity comes before it. All six fields take part in equals, hashCode and toString, in
 * constructor order.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import strings.ToStringHelper;

public final class PublishedSegment {
    /**
     * Separate from sequence: two records with the same sequence but different ids are unequal.
     */
    public final long segmentId;
    public final long sequence;
    public final long durationMs;
    public final long startMs;
    public final long discontinuitySequence;
    public final boolean discontinuityBefore;

    /**
     * All parameters are primitives, so there are no null checks, and any values, negative ones
     * included, are stored unchanged.
     */
    public PublishedSegment(long segmentId, long sequence, long durationMs, long startMs, long discontinuitySequence, boolean discontinuityBefore) {
        this.segmentId = segmentId;
        this.sequence = sequence;
        this.durationMs = durationMs;
        this.startMs = startMs;
        this.discontinuitySequence = discontinuitySequence;
        this.discontinuityBefore = discontinuityBefore;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublishedSegment)) {
            return false;
        }
        PublishedSegment publishedSegment = (PublishedSegment) obj;
        if (this.segmentId != publishedSegment.segmentId) {
            return false;
        }
        if (this.sequence != publishedSegment.sequence) {
            return false;
        }
        if (this.durationMs != publishedSegment.durationMs) {
            return false;
        }
        if (this.startMs != publishedSegment.startMs) {
            return false;
        }
        if (this.discontinuitySequence != publishedSegment.discontinuitySequence) {
            return false;
        }
        return this.discontinuityBefore == publishedSegment.discontinuityBefore;
    }

    public final int hashCode() {
        // Runs segmentId's hash times 31 through four helper calls with multiplier 31, adding
        // sequence, durationMs, startMs and discontinuitySequence in turn, then adds the flag's
        // hash (1231 or 1237) last without a further multiply.
        return Boolean.hashCode(this.discontinuityBefore)
                + DataStringUtils.combineLong(
                        DataStringUtils.combineLong(
                                DataStringUtils.combineLong(
                                        DataStringUtils.combineLong(
                                                Long.hashCode(this.segmentId) * 31,
                                                31,
                                                this.sequence),
                                        31,
                                        this.durationMs),
                                31,
                                this.startMs),
                        31,
                        this.discontinuitySequence);
    }

    public final String toString() {
        // The segmentId field is printed under the label id.
        StringBuilder sb = new StringBuilder("PublishedSegment(id=");
        sb.append(this.segmentId);
        sb.append(", sequence=");
        sb.append(this.sequence);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", discontinuitySequence=");
        sb.append(this.discontinuitySequence);
        sb.append(", discontinuityBefore=");
        return ToStringHelper.finishBoolean(sb, this.discontinuityBefore, ')');
    }
}
