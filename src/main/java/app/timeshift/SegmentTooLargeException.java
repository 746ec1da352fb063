/*
 * IOException with a fixed message stating that a source segment is over the safe size limit.
 */
package app.timeshift;

import java.io.IOException;

public final class SegmentTooLargeException extends IOException {
    public SegmentTooLargeException() {
        super("Source segment exceeds the safe segment size limit.");
    }
}
