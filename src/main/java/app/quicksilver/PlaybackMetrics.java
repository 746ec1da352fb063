/*
 * Value object of eight playback measurements, with equals, hashCode and toString over every field
 * in declaration order; four of the fields are boxed or String and may be null.
 */
package app.quicksilver;

import app.fonts.DataStringUtils;
import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackMetrics {

    /**
     * Boxed so it can be null; equals, hashCode and toString all accept null here.
     */
    public final Long startupMs;

    public final long rebufferCount;

    public final long rebufferMs;

    public final long droppedFrames;

    public final String decoderName;

    /**
     * Boolean rather than boolean, so it has three states (true, false or null), and null hashes
     * as 0.
     */
    public final Boolean hardwareDecoder;

    public final Long throughputKbps;

    public final long watchedMs;

    /**
     * No argument is null-checked; the nullable fields are startupMs, decoderName, hardwareDecoder
     * and throughputKbps.
     */
    public PlaybackMetrics(Long l10, long j3, long j5, long j6, String str, Boolean bool, Long l11, long j7) {
        this.startupMs = l10;
        this.rebufferCount = j3;
        this.rebufferMs = j5;
        this.droppedFrames = j6;
        this.decoderName = str;
        this.hardwareDecoder = bool;
        this.throughputKbps = l11;
        this.watchedMs = j7;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackMetrics)) {
            return false;
        }
        PlaybackMetrics playbackMetrics = (PlaybackMetrics) obj;
        // Intrinsics.areEqual is null-safe, so two null startupMs values count as equal; the
        // primitive counters are compared with !=.
        if (!Intrinsics.areEqual(this.startupMs, playbackMetrics.startupMs)) {
            return false;
        }
        if (this.rebufferCount != playbackMetrics.rebufferCount) {
            return false;
        }
        if (this.rebufferMs != playbackMetrics.rebufferMs) {
            return false;
        }
        if (this.droppedFrames != playbackMetrics.droppedFrames) {
            return false;
        }
        if (!Intrinsics.areEqual(this.decoderName, playbackMetrics.decoderName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hardwareDecoder, playbackMetrics.hardwareDecoder)) {
            return false;
        }
        if (Intrinsics.areEqual(this.throughputKbps, playbackMetrics.throughputKbps)) {
            return this.watchedMs == playbackMetrics.watchedMs;
        }
        return false;
    }

    public final int hashCode() {
        Long l10 = this.startupMs;
        // Seeds the hash with startupMs (0 when null) times 31, then folds in rebufferCount,
        // rebufferMs and droppedFrames through addLongHash in field order; reordering these steps
        // changes every hash value.
        int r02 = DataStringUtils.addLongHash(DataStringUtils.addLongHash(DataStringUtils.addLongHash((l10 == null ? 0 : l10.hashCode()) * 31, 31, this.rebufferCount), 31, this.rebufferMs), 31, this.droppedFrames);
        String str = this.decoderName;
        int hashCode = (r02 + (str == null ? 0 : str.hashCode())) * 31;
        Boolean bool = this.hardwareDecoder;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Long l11 = this.throughputKbps;
        // Every field hashed here is also compared in equals. Keep it that way: hashing a field
        // that equals ignores would give equal objects different hashes.
        return Long.hashCode(this.watchedMs) + ((hashCode2 + (l11 != null ? l11.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("PlaybackMetrics(startupMs=");
        sb2.append(this.startupMs);
        sb2.append(", rebufferCount=");
        sb2.append(this.rebufferCount);
        sb2.append(", rebufferMs=");
        sb2.append(this.rebufferMs);
        sb2.append(", droppedFrames=");
        sb2.append(this.droppedFrames);
        sb2.append(", decoderName=");
        sb2.append(this.decoderName);
        sb2.append(", hardwareDecoder=");
        sb2.append(this.hardwareDecoder);
        sb2.append(", throughputKbps=");
        sb2.append(this.throughputKbps);
        sb2.append(", watchedMs=");
        return StringBuilderHelper.finishLong(sb2, this.watchedMs, ')');
    }
}
