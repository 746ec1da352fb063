/*
 * Coordinates stream opens across channel keys using one lock that guards every field.
 * nextGeneration makes a new key current and wakes waiters. acquire blocks until no other key is
 * active and the spacing after another key's last release has passed. GateLease.close lowers the
 * per-key count and records which key last went idle, and when. Only the current generation can be
 * acquired, so a key must come from nextGeneration first.
 */
package app.iptv;

import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Hands out leases for one channel key at a time. A lease is only given while the key is the
 * current generation, no other key holds an active lease, and at least two seconds have passed
 * since another key released its last lease. Waiting gives up after ten seconds.
 */
public final class ChannelGate {
    private static final long PREVIOUS_CLOSE_WAIT_MS = 10_000L;
    private static final long MIN_STREAM_INTERVAL_MS = 2_000L;

    public final Object lock = new Object();
    public final LinkedHashMap<Long, Integer> activeCounts = new LinkedHashMap<>();
    public long generation;
    public long lastKey = -1L;
    public long lastReleaseNanos;

    public long nextGeneration() {
        synchronized (lock) {
            generation += 1L;
            lock.notifyAll();
            return generation;
        }
    }

    public GateLease acquire(long key) throws IOException {
        synchronized (lock) {
            // The deadline is fixed once per call, so wake-ups from notifyAll never extend the
            // total wait beyond ten seconds.
            long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(PREVIOUS_CLOSE_WAIT_MS);
            while (key == generation) {
                boolean otherPipeActive = false;
                for (Map.Entry<Long, Integer> entry : activeCounts.entrySet()) {
                    if (entry.getKey() != key && entry.getValue()> 0) {
                        otherPipeActive = true;
                        break;
                    }
                }

                long throttleWaitNanos = 0L;
                // lastKey starts at -1, so acquires before any key has fully released skip the
                // spacing check.
                if (lastKey >= 0L && lastKey != key) {
                    // elapsedMs holds nanoseconds despite its name. For example, a release 500 ms
                    // ago leaves 2,000,000,000 − 500,000,000 = 1.5 s of throttle wait.
                    long elapsedMs = (System.nanoTime() - lastReleaseNanos);
                    throttleWaitNanos = TimeUnit.MILLISECONDS.toNanos(MIN_STREAM_INTERVAL_MS) - elapsedMs;
                }

                if (!otherPipeActive && throttleWaitNanos <= 0L) break;

                long waitNanos = deadline - System.nanoTime();
                if (waitNanos <= 0L) {
                    throw new IOException("Previous IPTV stream has not closed. Please retry.");
                }
                try {
                    // The wait is capped at the remaining spacing only when no other key is
                    // active. Otherwise it runs until the deadline or the next notifyAll.
                    if (!otherPipeActive) waitNanos = Math.min(waitNanos, throttleWaitNanos);
                    TimeUnit.NANOSECONDS.timedWait(lock, waitNanos);
                } catch (InterruptedException interrupt) {
                    Thread.currentThread().interrupt();
                    throw new IOException("IPTV channel change cancelled.");
                }
            }
            // The loop also ends when a newer generation replaces this key during the wait, so
            // this recheck separates that case from success.
            if (key != generation) {
                throw new IOException("IPTV channel change superseded.");
            }
            // Counts let several sources share one key; each lease later subtracts exactly one on
            // close.
            activeCounts.put(key, activeCounts.getOrDefault(key, 0) + 1);
            return new GateLease(this, new Ref.BooleanRef(), key);
        }
    }
}
