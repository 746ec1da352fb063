/*
 * Event tagged only with a presentation id; equals compares ids and hashCode returns the id's
 * Long.hashCode, for example 7 for id 7.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;

public final class PlayerReadyEvent implements PlayerEvent {
    public final long presentationId;

    public PlayerReadyEvent(long presentationId) {
        this.presentationId = presentationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayerReadyEvent)
                && this.presentationId == ((PlayerReadyEvent) obj).presentationId;
    }

    public final int hashCode() {
        return Long.hashCode(this.presentationId);
    }

    public final String toString() {
        // Same presentation= label as PlayerBufferingEvent; only the class prefix differs.
        StringBuilder sb = new StringBuilder("PlayerReady(presentation=");
        return StringBuilderHelper.finishLong(sb, this.presentationId, ')');
    }
}
