/*
 * Parsed HLS media playlist: the media sequence, discontinuity sequence, target duration in
 * milliseconds, the list of segments and whether the list has ended. Equality compares the five
 * fields, with the segment list compared element by element through ArrayList.equals.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import java.util.ArrayList;
import strings.ToStringHelper;

public final class MediaPlaylist implements HlsPlaylist {
    public final long discontinuitySequence;
    public final boolean endList;
    /**
     * Stored as the caller's list, not a copy, so later changes to that list change this
     * playlist's equals, hashCode and toString.
     */
    public final ArrayList segments;
    public final long sequence;
    public final long targetDurationMs;

    public MediaPlaylist(
            long sequence, long discontinuitySequence, long targetDurationMs, ArrayList segments, boolean endList) {
        this.sequence = sequence;
        this.discontinuitySequence = discontinuitySequence;
        this.targetDurationMs = targetDurationMs;
        this.segments = segments;
        this.endList = endList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaPlaylist)) {
            return false;
        }
        MediaPlaylist mediaPlaylist = (MediaPlaylist) obj;
        return this.sequence == mediaPlaylist.sequence
                && this.discontinuitySequence == mediaPlaylist.discontinuitySequence
                && this.targetDurationMs == mediaPlaylist.targetDurationMs
                && this.segments.equals(mediaPlaylist.segments)
                && this.endList == mediaPlaylist.endList;
    }

    public final int hashCode() {
        // Chains sequence, discontinuitySequence and targetDurationMs through the helper with
        // multiplier 31, adds the list's hash, multiplies by 31 and adds the endList flag's hash
        // (1231 for true, 1237 for false).
        return Boolean.hashCode(this.endList)
                + ((this.segments.hashCode()
                                + DataStringUtils.combineLong(
                                        DataStringUtils.combineLong(
                                                Long.hashCode(this.sequence) * 31,
                                                31,
                                                this.discontinuitySequence),
                                        31,
                                        this.targetDurationMs))
                        * 31);
    }

    public final String toString() {
        // Prints the whole segment list with each element's own text, so long playlists give long
        // strings.
        StringBuilder sb = new StringBuilder("Media(sequence=");
        sb.append(this.sequence);
        sb.append(", discontinuitySequence=");
        sb.append(this.discontinuitySequence);
        sb.append(", targetDurationMs=");
        sb.append(this.targetDurationMs);
        sb.append(", segments=");
        sb.append(this.segments);
        sb.append(", endList=");
        return ToStringHelper.finishBoolean(sb, this.endList, ')');
    }
}
