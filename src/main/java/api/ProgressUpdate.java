/*
 * Holds a playback position in milliseconds and a paused flag, with value equality over both
 * fields. The mask constructor uses bit 1 for positionMs and bit 2 for paused, and rejects a
 * record lacking positionMs. The two-argument constructor sets both fields directly, with no mask.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import app.text.ToStringHelper;

public final class ProgressUpdate {

    public static final ProgressUpdateCompanion Companion = new ProgressUpdateCompanion();

    public final long positionMs;

    public final boolean paused;

    public ProgressUpdate(int optionsMask, long duration, boolean paused) {
        // positionMs is required; paused defaults to false
        if ((optionsMask & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(optionsMask, 1, ProgressUpdateSerializer.instance.getDescriptor());
            throw null;
        }
        this.positionMs = duration;
        // A clear bit 2 means paused was absent, so it becomes false whatever argument came in.
        if ((optionsMask & 2) == 0) {
            this.paused = false;
        } else {
            this.paused = paused;
        }
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof ProgressUpdate)) {
            return false;
        } else {
            ProgressUpdate update = (ProgressUpdate)item;
            if (this.positionMs != update.positionMs) {
                return false;
            } else {
                return this.paused == update.paused;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: positionMs 1000 with paused true gives 1000 * 31 + 1231 = 32231; paused false
        // adds 1237 instead.
        int timestampHash = Long.hashCode(this.positionMs) * 31;
        return Boolean.hashCode(this.paused) + timestampHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder("ProgressUpdate(positionMs=")).append(this.positionMs).append(", paused=");
        return ToStringHelper.finish(builder, this.paused, ')');
    }

    public ProgressUpdate(long positionMs, boolean paused) {
        this.positionMs = positionMs;
        this.paused = paused;
    }
}
