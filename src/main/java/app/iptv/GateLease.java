/*
 * Releases one count of a ChannelGate key under the gate's lock. The per-lease BooleanRef token
 * turns repeated close calls into no-ops. When the count reaches zero, the key is removed and
 * stamped as the last released one, which starts the gate's spacing for other keys. Every
 * effective close wakes waiting acquirers.
 */
package app.iptv;

import kotlin.jvm.internal.Ref;

/**
 * Lease on a channel key of a {@link ChannelGate}; closing it releases the key once.
 */
public final class GateLease implements AutoCloseable {
    public final ChannelGate gate;
    public final Ref.BooleanRef token;
    public final long key;

    public GateLease(ChannelGate channelGate, Ref.BooleanRef releaseToken, long channelKey) {
        gate = channelGate;
        token = releaseToken;
        key = channelKey;
    }

    @Override
    public void close() {
        ChannelGate channelGate = gate;
        Ref.BooleanRef releaseToken = token;
        long channelKey = key;
        synchronized (channelGate.lock) {
            if (releaseToken.element) return;
            releaseToken.element = true;
            int count = channelGate.activeCounts.getOrDefault(channelKey, 1) - 1;
            if (count == 0) {
                channelGate.activeCounts.remove(channelKey);
                channelGate.lastKey = channelKey;
                channelGate.lastReleaseNanos = System.nanoTime();
            } else {
                channelGate.activeCounts.put(channelKey, count);
            }
            channelGate.lock.notifyAll();
        }
    }
}
