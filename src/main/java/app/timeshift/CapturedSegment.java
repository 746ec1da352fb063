/*
 * Mutable record of one segment wrapped around an HlsSegment source, with fixed identity values
 * (id, epoch, sequence, discovery time) and progress fields that change as it is acquired: state,
 * attempt count, retry time, expiry, committed bytes, skip flags and the first presentation
 * timestamp. Equality, hashing and the text form each cover all fourteen fields. Because the
 * progress fields are mutable, the hash of a record changes as it advances.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CapturedSegment {
    public final long id;
    public final long epoch;
    public final long sequence;
    /**
     * Mutable, unlike id, epoch, sequence and discoveredAtMs; replacing it changes equals and
     * hashCode.
     */
    public HlsSegment source;
    public final long discoveredAtMs;
    public boolean breakBefore;
    public SegmentState acquisition;
    public int attempts;
    public Long expiredAtMs;
    public long retryAtMs;
    public long committedBytes;
    public boolean skipped;
    public boolean skipCommittedBefore;
    public Long firstPts;

    /**
     * Every record starts in DISCOVERED with zero attempts, no expiry, retryAtMs 0, no committed
     * bytes, neither skip flag set and no known firstPts; only source is null-checked.
     */
    public CapturedSegment(long id, long epoch, long sequence, HlsSegment source, long discoveredAtMs, boolean breakBefore) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.id = id;
        this.epoch = epoch;
        this.sequence = sequence;
        this.source = source;
        this.discoveredAtMs = discoveredAtMs;
        this.breakBefore = breakBefore;
        this.acquisition = SegmentState.DISCOVERED;
        this.attempts = 0;
        this.expiredAtMs = null;
        this.retryAtMs = 0L;
        this.committedBytes = 0L;
        this.skipped = false;
        this.skipCommittedBefore = false;
        this.firstPts = null;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof CapturedSegment) {
            CapturedSegment segment = (CapturedSegment) object;
            // Compares the progress fields too, so two records with the same id and sequence stop
            // being equal once their state, attempts or byte counts differ.
            return this.id == segment.id
                    && this.epoch == segment.epoch
                    && this.sequence == segment.sequence
                    && Intrinsics.areEqual(this.source, segment.source)
                    && this.discoveredAtMs == segment.discoveredAtMs
                    && this.breakBefore == segment.breakBefore
                    && this.acquisition == segment.acquisition
                    && this.attempts == segment.attempts
                    && Intrinsics.areEqual(this.expiredAtMs, segment.expiredAtMs)
                    && this.retryAtMs == segment.retryAtMs
                    && this.committedBytes == segment.committedBytes
                    && this.skipped == segment.skipped
                    && this.skipCommittedBefore == segment.skipCommittedBefore
                    && Intrinsics.areEqual(this.firstPts, segment.firstPts);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields into a running value, multiplying by 31 between steps, in the same
        // order equals compares them; a null expiredAtMs or firstPts adds 0. Since the result
        // reads mutable fields, a record used as a key in a hash-based map or set must not be
        // changed while stored there.
        int sourceHash = this.source.hashCode() + DataStringUtils.mixLong(DataStringUtils.mixLong(Long.hashCode(this.id) * 31, 31, this.epoch), 31, this.sequence);
        int discoveredHash = DataStringUtils.mixLong(sourceHash * 31, 31, this.discoveredAtMs);
        int breakHash = DataStringUtils.mixBoolean(discoveredHash, 31, this.breakBefore);
        int attemptsHash = DataStringUtils.mixInt(this.attempts, (this.acquisition.hashCode() + breakHash) * 31, 31);
        Long expiredAtMs = this.expiredAtMs;
        int retryHash = DataStringUtils.mixLong((attemptsHash + (expiredAtMs == null ? 0 : expiredAtMs.hashCode())) * 31, 31, this.retryAtMs);
        int committedHash = DataStringUtils.mixLong(retryHash, 31, this.committedBytes);
        int flagsHash = DataStringUtils.mixBoolean(DataStringUtils.mixBoolean(committedHash, 31, this.skipped), 31, this.skipCommittedBefore);
        Long firstPts = this.firstPts;
        return flagsHash + (firstPts != null ? firstPts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists every field in declaration order; a null expiredAtMs or firstPts prints as null.
        StringBuilder stringBuilder = new StringBuilder("CapturedSegment(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", epoch=");
        stringBuilder.append(this.epoch);
        stringBuilder.append(", sequence=");
        stringBuilder.append(this.sequence);
        stringBuilder.append(", source=");
        stringBuilder.append(this.source);
        stringBuilder.append(", discoveredAtMs=");
        stringBuilder.append(this.discoveredAtMs);
        stringBuilder.append(", breakBefore=");
        stringBuilder.append(this.breakBefore);
        stringBuilder.append(", acquisition=");
        stringBuilder.append(this.acquisition);
        stringBuilder.append(", attempts=");
        stringBuilder.append(this.attempts);
        stringBuilder.append(", expiredAtMs=");
        stringBuilder.append(this.expiredAtMs);
        stringBuilder.append(", retryAtMs=");
        stringBuilder.append(this.retryAtMs);
        stringBuilder.append(", committedBytes=");
        stringBuilder.append(this.committedBytes);
        stringBuilder.append(", skipped=");
        stringBuilder.append(this.skipped);
        stringBuilder.append(", skipCommittedBefore=");
        stringBuilder.append(this.skipCommittedBefore);
        stringBuilder.append(", firstPts=");
        stringBuilder.append(this.firstPts);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
