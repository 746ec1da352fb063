/*
 * Immutable snapshot of playback timing: a wall-clock time in ms, whether playback was running,
 * the period position in ms, a source key and the configured speed. Equality, hashing and the
 * string form cover all five fields.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackRateSample {
    public final long nowMs;
    public final boolean playing;
    public final long periodPositionMs;
    public final Object sourceKey;
    public final float configuredSpeed;

    /**
     * sourceKey is accepted as a String but stored as Object; equals and hashCode both handle a
     * null value.
     */
    public PlaybackRateSample(long nowMs, boolean playing, long periodPositionMs, String sourceKey, float configuredSpeed) {
        this.nowMs = nowMs;
        this.playing = playing;
        this.periodPositionMs = periodPositionMs;
        this.sourceKey = sourceKey;
        this.configuredSpeed = configuredSpeed;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PlaybackRateSample)) {
            return false;
        }
        PlaybackRateSample other = (PlaybackRateSample) object;
        if (this.nowMs != other.nowMs) {
            return false;
        }
        if (this.playing != other.playing) {
            return false;
        }
        if (this.periodPositionMs != other.periodPositionMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceKey, other.sourceKey)) {
            return false;
        }
        // Float.compare instead of ==, so NaN equals NaN while 0.0f and -0.0f differ.
        return Float.compare(this.configuredSpeed, other.configuredSpeed) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.nowMs) * 31;
        result = (result + Boolean.hashCode(this.playing)) * 31;
        result = (result + Long.hashCode(this.periodPositionMs)) * 31;
        Object sourceKey = this.sourceKey;
        result = (result + (sourceKey == null ? 0 : sourceKey.hashCode())) * 31;
        // The last field is added without a further multiply, closing the 31-based chain.
        return Float.hashCode(this.configuredSpeed) + result;
    }

    @Override
    public final String toString() {
        return "PlaybackRateSample(nowMs=" + this.nowMs + ", playing=" + this.playing + ", periodPositionMs=" + this.periodPositionMs + ", sourceKey=" + this.sourceKey + ", configuredSpeed=" + this.configuredSpeed + ")";
    }
}
