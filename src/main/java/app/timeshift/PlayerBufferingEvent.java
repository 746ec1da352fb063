/*
 * Event tagged only with a presentation id; equality and hash depend on the id alone, so two
 * buffering events for the same presentation are interchangeable.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;

public final class PlayerBufferingEvent implements PlayerEvent {
    public final long presentationId;

    public PlayerBufferingEvent(long presentationId) {
        this.presentationId = presentationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayerBufferingEvent)
                && this.presentationId == ((PlayerBufferingEvent) obj).presentationId;
    }

    public final int hashCode() {
        return Long.hashCode(this.presentationId);
    }

    public final String toString() {
        // The label reads presentation=, not presentationId= as in the command types.
        StringBuilder sb = new StringBuilder("PlayerBuffering(presentation=");
        return StringBuilderHelper.finishLong(sb, this.presentationId, ')');
    }
}
