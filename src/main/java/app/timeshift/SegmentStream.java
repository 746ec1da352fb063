/*
 * Couples an open segment file stream with its byte length and a release callback, which
 * LocalHttpServer uses to hand back a reader count.
 */
package app.timeshift;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SegmentStream implements AutoCloseable {
    public final FileInputStream stream;
    public final long length;
    public final Runnable onRelease;
    public final AtomicBoolean closed;

    public SegmentStream(FileInputStream stream, long length, Runnable onRelease) {
        this.stream = stream;
        this.length = length;
        this.onRelease = onRelease;
        this.closed = new AtomicBoolean();
    }

    @Override
    public final void close() throws IOException {
        Runnable release = this.onRelease;
        // The flag makes close act once; the callback runs even if closing the file throws.
        if (this.closed.compareAndSet(false, true)) {
            try {
                this.stream.close();
            } finally {
                release.run();
            }
        }
    }
}
