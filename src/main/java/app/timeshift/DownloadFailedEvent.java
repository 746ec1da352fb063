/*
 * Immutable event reporting that the download with a given id failed, carrying the IOException;
 * equality compares the id first, then the failure with a null-safe check.
 */
package app.timeshift;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class DownloadFailedEvent implements PlayerEvent {
    public final long downloadId;
    public final IOException failure;

    public DownloadFailedEvent(long downloadId, IOException failure) {
        this.downloadId = downloadId;
        this.failure = failure;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadFailedEvent)) {
            return false;
        }
        DownloadFailedEvent downloadFailedEvent = (DownloadFailedEvent) obj;
        if (this.downloadId != downloadFailedEvent.downloadId) {
            return false;
        }
        return Intrinsics.areEqual(this.failure, downloadFailedEvent.failure);
    }

    /**
     * Dereferences failure, so this needs a non-null failure although the constructor does not
     * check it; the result is failure's hash plus 31 times the id's hash.
     */
    public int hashCode() {
        return this.failure.hashCode()
                + (Long.hashCode(this.downloadId) * 31);
    }

    public String toString() {
        return "DownloadFailed(id=" + this.downloadId + ", failure=" + this.failure + ")";
    }
}
