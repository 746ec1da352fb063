/*
 * Holds a playback hint made of a recommended maximum bitrate, an expiresAt string and a
 * PlaybackHintBasis. PlaybackHintSerializer creates it through the seen0 constructor, which
 * demands all three fields.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
public final class PlaybackHint {
    public static final PlaybackHintCompanion Companion = new PlaybackHintCompanion();
    public final PlaybackHintBasis basis;
    public final String expiresAt;
    public final long recommendedMaxBitrate;

    public PlaybackHint(int seen0, long recommendedMaxBitrate, String expiresAt, PlaybackHintBasis basis) {
        // Mask 7 needs bits 1, 2 and 4. Input lacking expiresAt gives 1 | 4 = 5, and 5 & 7 = 5
        // differs from 7, so MissingFieldException is thrown.
        if (7 != (seen0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 7, PlaybackHintSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recommendedMaxBitrate = recommendedMaxBitrate;
        this.expiresAt = expiresAt;
        this.basis = basis;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaybackHint)) {
            return false;
        }
        PlaybackHint other = (PlaybackHint) obj;
        return this.recommendedMaxBitrate == other.recommendedMaxBitrate && Intrinsics.areEqual(this.expiresAt, other.expiresAt) && Intrinsics.areEqual(this.basis, other.basis);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal hints always hash alike.
        return (((Long.hashCode(this.recommendedMaxBitrate) * 31) + this.expiresAt.hashCode()) * 31) + this.basis.hashCode();
    }

    public String toString() {
        return "PlaybackHint(recommendedMaxBitrate=" + this.recommendedMaxBitrate + ", expiresAt=" + this.expiresAt + ", basis=" + this.basis + ')';
    }
}
