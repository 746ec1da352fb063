/*
 * Value type for one segment entry of an HLS media playlist: its sequence number, URL, duration in
 * milliseconds, discontinuity counter, optional program date-time text and gap flag. equals
 * compares all six fields in constructor order and returns false at the first difference.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;
import strings.ToStringHelper;
import app.dispatch.StringBuilderHelper;
import okhttp3.HttpUrl;

public final class HlsSegment {
    public final long discontinuity;
    public final boolean gap;
    public final long sequence;
    /**
     * Nullable: equals compares it with a null-safe check and hashCode counts null as 0.
     */
    public final String programDateTime;
    public final long durationMs;
    public final HttpUrl url;

    public HlsSegment(
            long sequence,
            HttpUrl url,
            long durationMs,
            long discontinuity,
            String programDateTime,
            boolean gap) {
        this.sequence = sequence;
        this.url = url;
        this.durationMs = durationMs;
        this.discontinuity = discontinuity;
        this.programDateTime = programDateTime;
        this.gap = gap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HlsSegment)) {
            return false;
        }
        HlsSegment hlsSegment = (HlsSegment) obj;
        if (this.sequence != hlsSegment.sequence) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, hlsSegment.url)) {
            return false;
        }
        if (this.durationMs != hlsSegment.durationMs) {
            return false;
        }
        if (this.discontinuity != hlsSegment.discontinuity) {
            return false;
        }
        if (!Intrinsics.areEqual(this.programDateTime, hlsSegment.programDateTime)) {
            return false;
        }
        return this.gap == hlsSegment.gap;
    }

    public final int hashCode() {
        // Folds fields in constructor order, passing 31 as the multiplier to each helper:
        // sequence, the URL's string form, durationMs, discontinuity, then the nullable date-time
        // (0 when null), and finally the gap flag's hash (1231 for true, 1237 for false) without a
        // further multiply.
        int iCombineObject =
                StringBuilderHelper.combineObject(
                        Long.hashCode(this.sequence) * 31, 31, this.url.toString());
        int iCombineLong =
                DataStringUtils.combineLong(
                        DataStringUtils.combineLong(
                                iCombineObject, 31, this.durationMs),
                        31,
                        this.discontinuity);
        String dateTime = this.programDateTime;
        return Boolean.hashCode(this.gap) + ((iCombineLong + (dateTime == null ? 0 : dateTime.hashCode())) * 31);
    }

    public final String toString() {
        // Prints all six fields in constructor order; a missing date-time shows as null.
        StringBuilder sb = new StringBuilder("HlsSegment(sequence=");
        sb.append(this.sequence);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", discontinuity=");
        sb.append(this.discontinuity);
        sb.append(", programDateTime=");
        sb.append(this.programDateTime);
        sb.append(", gap=");
        return ToStringHelper.finishBoolean(sb, this.gap, ')');
    }
}
