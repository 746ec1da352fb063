/*
 * Event saying the player for a presentation stopped, carrying two flags, error and decoder;
 * equals checks id, error and decoder in that order and toString prints them in the same order.
 */
package app.timeshift;

import app.fonts.DataStringUtils;
import strings.ToStringHelper;

public final class PlayerStoppedEvent implements PlayerEvent {
    public final boolean decoder;
    public final boolean error;
    public final long presentationId;

    public PlayerStoppedEvent(long presentationId, boolean error, boolean decoder) {
        this.presentationId = presentationId;
        this.error = error;
        this.decoder = decoder;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStoppedEvent)) {
            return false;
        }
        PlayerStoppedEvent playerStoppedEvent = (PlayerStoppedEvent) obj;
        if (this.presentationId != playerStoppedEvent.presentationId) {
            return false;
        }
        if (this.error != playerStoppedEvent.error) {
            return false;
        }
        return this.decoder == playerStoppedEvent.decoder;
    }

    public int hashCode() {
        // The id's hash times 31 goes, with multiplier 31 and the error flag, to the helper; the
        // decoder flag's hash, 1231 for true or 1237 for false, is then added without a further
        // multiply.
        int iCombineBoolean =
                DataStringUtils.combineBoolean(
                        Long.hashCode(this.presentationId) * 31,
                        31,
                        this.error);
        return Boolean.hashCode(this.decoder) + iCombineBoolean;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PlayerStopped(presentation=");
        sb.append(this.presentationId);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", decoder=");
        return ToStringHelper.finishBoolean(sb, this.decoder, ')');
    }
}
