/*
 * Command carrying only a presentation id; equals compares ids and hashCode returns Long.hashCode
 * of the id.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;

public final class StopPlayerCommand implements PlayerCommand {
    public final long presentationId;

    public StopPlayerCommand(long presentationId) {
        this.presentationId = presentationId;
    }

    public boolean equals(Object obj) {
        // Checks identity first, then type and id, which gives the same result as the other
        // commands that carry only an id.
        if (this != obj) {
            return (obj instanceof StopPlayerCommand)
                    && this.presentationId == ((StopPlayerCommand) obj).presentationId;
        }
        return true;
    }

    public int hashCode() {
        return Long.hashCode(this.presentationId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("StopPlayer(presentationId=");
        return StringBuilderHelper.finishLong(sb, this.presentationId, ')');
    }
}
