/*
 * Stores downloaded media segments on disk in a per-session directory and decides when they may be
 * deleted. writeSegment copies a source stream into a PartialDownload's file, admitting each chunk
 * against per-segment, total and free-disk limits; commit then moves the file into the directory
 * and registers a SegmentEntry under its id. markEvictable opens entries to deletion after a
 * retention period, and evictExpired deletes those with no readers. Bookkeeping is synchronized on
 * the instance, which LocalHttpServer also locks when reading or updating entries.
 */
package app.timeshift;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class TimeShiftReservoir implements AutoCloseable {
    public long usedBytes;
    public boolean closed;
    public final TimeShiftConfig config;
    public final Function0 clockMs;
    public final File directory;
    /**
     * Keyed by segment id in commit order, so eviction scans the oldest entries first.
     */
    public final LinkedHashMap segments;

    public TimeShiftReservoir(File rootDir, TimeShiftConfig config, Function0 clockMs) throws IOException {
        this.config = config;
        this.clockMs = clockMs;
        // A random directory name keeps sessions sharing rootDir apart; mkdirs returns false if
        // the directory already exists, which makes construction throw.
        this.directory = new File(rootDir, "session-" + UUID.randomUUID());
        this.segments = new LinkedHashMap();
        if (!this.directory.mkdirs()) {
            throw new IOException("Cannot create time-shift storage.");
        }
    }

    public final void admit(PartialDownload download, int chunkBytes) throws SegmentTooLargeException, SourceIoException {
        long admitted = download.admittedBytes;
        long chunk = chunkBytes;
        // The per-segment cap is checked before taking the lock: with 47,990,000 bytes already
        // admitted, a 32768-byte chunk reaches 48,022,768 and is refused.
        if (admitted + chunk > 48000000L) {
            throw new SegmentTooLargeException();
        }
        synchronized (this) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            // Expired entries are deleted first so their bytes no longer count against the budget.
            evictExpired();
            long reserved;
            synchronized (this) {
                // 2,000,000 bytes are held back on top of usedBytes: at usedBytes 254,000,000,
                // even a 32768-byte chunk reaches 256,032,768 and is refused.
                reserved = this.usedBytes + 2000000L;
            }
            // Total storage budget and free disk space that must remain.
            if (reserved + chunk > 256000000L || this.directory.getUsableSpace() < 16000000L + chunk) {
                throw new SourceIoException("Reservoir storage admission is blocked.");
            }
            // Bytes are charged when admitted, before they are written to disk.
            this.usedBytes += chunk;
        }
        // Updated only after a successful admission, outside the lock, so a refused chunk is not
        // counted.
        download.admittedBytes += chunk;
    }

    public final synchronized void commit(long segmentId, PartialDownload download) throws IOException {
        if (this.closed) {
            throw new IllegalStateException("Check failed.");
        }
        // Each id is committed once; a repeat throws before the file is moved.
        if (this.segments.containsKey(segmentId)) {
            throw new IllegalStateException("A reservoir segment may only be committed once.");
        }
        File file = new File(this.directory, segmentId + ".ts");
        // The partial file is moved rather than copied; if the rename fails, nothing is
        // registered.
        if (!download.file.renameTo(file)) {
            throw new IOException("Cannot commit source segment.");
        }
        // The entry's size is the admitted byte count, and it starts not evictable and with no
        // readers.
        this.segments.put(segmentId, new SegmentEntry(file, download.admittedBytes));
    }

    @Override
    public final synchronized void close() {
        // Once set, admit and commit throw; the map is emptied and the whole session directory is
        // deleted.
        this.closed = true;
        this.segments.clear();
        FilesKt.deleteRecursively(this.directory);
    }

    public final synchronized boolean containsSegment(long sourceSegmentId) {
        return this.segments.containsKey(sourceSegmentId);
    }

    public final synchronized void evictExpired() {
        Iterator it = this.segments.entrySet().iterator();
        long now = ((Number) this.clockMs.invoke()).longValue();
        while (it.hasNext()) {
            SegmentEntry segmentEntry = (SegmentEntry) ((Map.Entry) it.next()).getValue();
            // A failed delete keeps the entry and its bytes for a later pass; only a successful
            // delete frees budget.
            if (segmentEntry.evictable && segmentEntry.readers == 0 && now >= segmentEntry.retainUntilMs && segmentEntry.file.delete()) {
                this.usedBytes -= segmentEntry.bytes;
                it.remove();
            }
        }
    }

    public final synchronized void markEvictable(Collection liveSourceIds) {
        for (Number number : (Collection<Number>) liveSourceIds) {
            long segmentId = number.longValue();
            SegmentEntry segmentEntry = (SegmentEntry) this.segments.get(segmentId);
            // Only the first marking sets a deadline; entries that are already evictable and
            // unknown ids are left alone.
            if (segmentEntry != null && !segmentEntry.evictable) {
                segmentEntry.evictable = true;
                // Example: durationMs 6000 and longestPlaylistMs 18000 marked at clock 100000 give
                // a deadline of at least 124000.
                segmentEntry.retainUntilMs = Math.max(segmentEntry.retainUntilMs, ((Number) this.clockMs.invoke()).longValue() + segmentEntry.durationMs + segmentEntry.longestPlaylistMs);
            }
        }
        evictExpired();
    }

    public final void writeSegment(PartialDownload download, InputStream stream, CoroutineContext context) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(download.file);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream, 32768);
        try {
            byte[] buffer = new byte[32768];
            boolean done = false;
            while (!done) {
                // Cancellation of the calling coroutine is checked before each read and ends the
                // copy with an exception.
                JobKt.ensureActive(context);
                int count = stream.read(buffer);
                done = count < 0;
                if (count > 0) {
                    // Admission comes before the write, so a refused chunk never reaches the file,
                    // and the exception it throws ends the copy.
                    admit(download, count);
                    bufferedOutputStream.write(buffer, 0, count);
                }
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // The file stream is closed on both paths, with a close failure attached to the
                // original exception; the source stream is left open for the caller.
                CloseableKt.closeFinally(bufferedOutputStream, e);
            }
        }
        bufferedOutputStream.close();
    }

    /**
     * Ends one read of a segment opened by the local server, so eviction may delete it again.
     */
    public final synchronized void releaseReader(SegmentEntry entry) {
        entry.readers--;
    }
}
