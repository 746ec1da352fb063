/*
 * Immutable record of playback statistics: play count, rebuffer count, sample count, median
 * bitrate in kbps and an optional network type. It is built only from a presence bitmask, which
 * requires the first four fields. Equality, hash and text form cover all five fields, and its
 * serializer is reached through the Companion.
 */
package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class PlaybackHintBasis {
    /**
     * Companion's serializer() returns PlaybackHintBasisSerializer.INSTANCE.
     */
    public static final HomeItemCompanion2 Companion = new HomeItemCompanion2();

    public final int plays;
    public final int rebuffered;
    public final int samples;
    public final long medianKbps;
    public final String networkType;

    // Serializer constructor: the first four fields (bits 0-3 of i) are required, networkType defaults to null.
    public PlaybackHintBasis(int i, int plays, int rebuffered, int samples, long j, String str) {
        // The mask 15 covers bits 0 to 3. Example: i = 7 lacks bit 3 (medianKbps), so i & 15 = 7 ≠
        // 15 and the missing-field exception is thrown, while i = 31 passes and also keeps
        // networkType.
        if (15 != (i & 15)) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, PlaybackHintBasisSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.plays = plays;
        this.rebuffered = rebuffered;
        this.samples = samples;
        this.medianKbps = j;
        if ((i & 16) == 0) {
            this.networkType = null;
        } else {
            this.networkType = str;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackHintBasis)) {
            return false;
        }
        PlaybackHintBasis playbackHintBasis = (PlaybackHintBasis) obj;
        if (this.plays != playbackHintBasis.plays) {
            return false;
        }
        if (this.rebuffered != playbackHintBasis.rebuffered) {
            return false;
        }
        if (this.samples != playbackHintBasis.samples) {
            return false;
        }
        if (this.medianKbps != playbackHintBasis.medianKbps) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkType, playbackHintBasis.networkType)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from plays·31 and folds rebuffered, samples and medianKbps into the running hash
     * through the DataStringUtils helpers with multiplier 31. It then adds networkType's hash, or
     * 0 when that is null.
     */
    public int hashCode() {
        int i;
        int hashCode = java.lang.Integer.hashCode(this.plays) * 31;
        int b = DataStringUtils.combineInt(this.rebuffered, hashCode, 31);
        int b2 = DataStringUtils.combineInt(this.samples, b, 31);
        long j = this.medianKbps;
        int hashCode2 = DataStringUtils.combineLong(b2, 31, j);
        String str = this.networkType;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PlaybackHintBasis(plays=");
        sb.append(this.plays);
        sb.append(", rebuffered=");
        sb.append(this.rebuffered);
        sb.append(", samples=");
        sb.append(this.samples);
        sb.append(", medianKbps=");
        sb.append(this.medianKbps);
        sb.append(", networkType=");
        return StringBuilderHelper.appendClosing(sb, this.networkType, ')');
    }
}
