/*
 * Command asking the player to prepare a presentation from a URL at a start position in
 * milliseconds; the constructor rejects a null url.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import app.dispatch.StringBuilderHelper;

public final class PreparePlayerCommand implements PlayerCommand {
    public final long presentationId;
    public final long startPositionMs;
    public final String url;

    /**
     * Parameter order is id, start, url, while equals, hashCode and toString go id, url, start, so
     * positional callers must keep the two orders apart.
     */
    public PreparePlayerCommand(long presentationId, long startPositionMs, String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.presentationId = presentationId;
        this.url = url;
        this.startPositionMs = startPositionMs;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PreparePlayerCommand)
                    && this.presentationId == ((PreparePlayerCommand) obj).presentationId
                    && Intrinsics.areEqual(
                            this.url, ((PreparePlayerCommand) obj).url)
                    && this.startPositionMs
                            == ((PreparePlayerCommand) obj).startPositionMs;
        }
        return true;
    }

    public int hashCode() {
        // Folds the id's hash times 31 with the url through the helper using multiplier 31, then
        // adds startPositionMs's hash without multiplying.
        int iCombineObject =
                StringBuilderHelper.combineObject(
                        Long.hashCode(this.presentationId) * 31, 31, this.url);
        return Long.hashCode(this.startPositionMs) + iCombineObject;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("Prepare(presentationId=");
        sb.append(this.presentationId);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", startPositionMs=");
        return StringBuilderHelper.finishLong(sb, this.startPositionMs, ')');
    }
}
