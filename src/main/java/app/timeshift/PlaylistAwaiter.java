/*
 * Lets a caller block until the shared published playlist for a presentation has a segment at or
 * past a wanted sequence, or is marked ended. State is the current playlist, a stopped flag and a
 * count of waiting callers. timedWait on lock requires the caller to hold lock's monitor, and a
 * publisher must notify lock to wake waiters before their timeout.
 */
package app.timeshift;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import kotlin.collections.CollectionsKt;

public final class PlaylistAwaiter {
    public final Object lock = new Object();
    public PublishedPlaylist current;
    public int waiters;
    public boolean stopped;

    // Waits up to 30 seconds until the published playlist reaches minSequence or has ended.
    public final PlaylistResponse awaitPlaylist(long presentation, long minSequence) throws IOException {
        long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(30000L);
        this.waiters++;
        try {
            while (true) {
                PublishedPlaylist playlist = this.current;
                // A missing or stopped playlist, or one for another presentation, yields 404.
                if (playlist == null || this.stopped || playlist.presentationId != presentation) {
                    playlist = null;
                }
                if (playlist == null) {
                    return new PlaylistResponse(404, null);
                }
                if (!playlist.ended) {
                    PublishedSegment lastSegment = (PublishedSegment) CollectionsKt.lastOrNull(playlist.segments);
                    // An empty segment list counts as sequence -1, so any minSequence of 0 or more
                    // keeps waiting.
                    if ((lastSegment != null ? lastSegment.sequence : -1L) < minSequence) {
                        long remaining = deadline - System.nanoTime();
                        // Once the 30-second deadline passes, the reply is 503 with no playlist.
                        if (remaining <= 0L) {
                            return new PlaylistResponse(503, null);
                        }
                        // Waits only for the time left, so each wakeup rechecks the playlist with
                        // a shrinking budget.
                        TimeUnit.NANOSECONDS.timedWait(this.lock, remaining);
                        continue;
                    }
                }
                return new PlaylistResponse(200, playlist);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag before turning the interruption into an IOException.
            Thread currentThread = Thread.currentThread();
            currentThread.interrupt();
            throw new IOException("Local playlist reload was interrupted.");
        } finally {
            // Runs on every exit, including returns and the thrown IOException, so waiters stays
            // balanced.
            this.waiters--;
        }
    }
}
