/*
 * Event reporting a playback position for a presentation as two longs, first and offset, alongside
 * the presentation id; all three take part in equals, hashCode and toString.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import app.dispatch.StringBuilderHelper;

public final class PositionEvent implements PlayerEvent {
    public final long first;
    public final long offset;
    public final long presentationId;

    public PositionEvent(long presentationId, long first, long offset) {
        this.presentationId = presentationId;
        this.first = first;
        this.offset = offset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PositionEvent)) {
            return false;
        }
        PositionEvent positionEvent = (PositionEvent) obj;
        if (this.presentationId != positionEvent.presentationId) {
            return false;
        }
        if (this.first != positionEvent.first) {
            return false;
        }
        return this.offset == positionEvent.offset;
    }

    public final int hashCode() {
        long presentation = this.presentationId;
        // Chains the id's hash times 31 with first through the helper, then adds offset's hash
        // directly; for small non-negative values Long.hashCode returns the value itself, so
        // offset 500 adds 500.
        return Long.hashCode(this.offset)
                + DataStringUtils.combineLong(
                        Long.hashCode(presentation) * 31, 31, this.first);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Position(presentation=");
        sb.append(this.presentationId);
        sb.append(", first=");
        sb.append(this.first);
        sb.append(", offset=");
        return StringBuilderHelper.finishLong(sb, this.offset, ')');
    }
}
