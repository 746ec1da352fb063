/*
 * Command carrying only a presentation id; two commands are equal when their ids match, and the
 * hash is just the id's Long.hashCode.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;

public final class PlayPlayerCommand implements PlayerCommand {
    public final long presentationId;

    public PlayPlayerCommand(long presentationId) {
        this.presentationId = presentationId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PlayPlayerCommand)
                && this.presentationId == ((PlayPlayerCommand) obj).presentationId;
    }

    public final int hashCode() {
        return Long.hashCode(this.presentationId);
    }

    public final String toString() {
        // Starts the text with PlayPlayer(presentationId= and hands the id and the closing
        // parenthesis to the helper.
        StringBuilder sb = new StringBuilder("PlayPlayer(presentationId=");
        return StringBuilderHelper.finishLong(sb, this.presentationId, ')');
    }
}
