package app.timeshift;

import g0.b_2;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An open segment file plus a release callback. compareAndSet makes close idempotent, so the
 * callback runs at most once even if close is called twice or concurrently. It runs even when
 * closing the file throws.
 */
public final class SegmentStream implements AutoCloseable {
    public final FileInputStream stream;
    public final long length;
    public final b_2 onRelease;
    public final AtomicBoolean closed;

    public SegmentStream(FileInputStream stream, long length, b_2 onRelease) {
        this.stream = stream;
        this.length = length;
        this.onRelease = onRelease;
        this.closed = new AtomicBoolean();
    }

    @Override
    public final void close() throws IOException {
        b_2 release = this.onRelease;
        if (this.closed.compareAndSet(false, true)) {
            try {
                this.stream.close();
            } finally {
                release.a();
            }
        }
    }
}
