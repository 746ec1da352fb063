/*
 * Holds one published playlist snapshot, which LocalHttpServer renders as an HLS media playlist
 * and uses to decide whether a blocking reload must wait. Equality and hashing cover all four
 * fields, with the segment list compared element by element.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import app.text.ToStringHelper;
import java.util.ArrayList;

public final class PublishedPlaylist {
    /**
     * Compared with the presentation number in the request path; a mismatch answers 404.
     */
    public final long presentationId;
    /**
     * Written out as EXT-X-TARGETDURATION.
     */
    public final long targetDurationSeconds;
    /**
     * PublishedSegment items in playlist order; the first supplies the media and discontinuity
     * sequence numbers, and the last gives the highest sequence a client may block on.
     */
    public final ArrayList segments;
    /**
     * When true, the playlist ends with EXT-X-ENDLIST and requests for later sequences are
     * answered without waiting.
     */
    public final boolean ended;

    public PublishedPlaylist(long presentationId, long targetDurationSeconds, ArrayList segments, boolean ended) {
        this.presentationId = presentationId;
        this.targetDurationSeconds = targetDurationSeconds;
        this.segments = segments;
        this.ended = ended;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PublishedPlaylist)) {
            return false;
        }
        PublishedPlaylist publishedPlaylist = (PublishedPlaylist) other;
        return this.presentationId == publishedPlaylist.presentationId && this.targetDurationSeconds == publishedPlaylist.targetDurationSeconds && this.segments.equals(publishedPlaylist.segments) && this.ended == publishedPlaylist.ended;
    }

    @Override
    public final int hashCode() {
        int head = DataStringUtils.combineLong(Long.hashCode(this.presentationId) * 31, 31, this.targetDurationSeconds);
        int withSegments = (this.segments.hashCode() + head) * 31;
        return Boolean.hashCode(this.ended) + withSegments;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PublishedPlaylist(presentationId=");
        sb.append(this.presentationId);
        sb.append(", targetDurationSeconds=");
        sb.append(this.targetDurationSeconds);
        sb.append(", segments=");
        sb.append(this.segments);
        sb.append(", ended=");
        return ToStringHelper.appendValue(sb, this.ended, ')');
    }
}
