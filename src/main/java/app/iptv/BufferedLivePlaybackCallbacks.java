/*
 * Immutable value holder that bundles three callbacks for buffered live playback: two deferred
 * player tasks and a one-argument diagnostics function. Equality, hashing and the string form all
 * cover the three fields in declaration order. Two instances are equal only when each pair of
 * callbacks compares equal.
 */
package app.iptv;

import kotlin.jvm.functions.Function1;

public final class BufferedLivePlaybackCallbacks {
    public final DeferredPlayerTask acquireRequestLease;
    public final DeferredPlayerTask isCurrent;
    public final Function1 onDiagnostics;

    public BufferedLivePlaybackCallbacks(DeferredPlayerTask acquireRequestLease, DeferredPlayerTask isCurrent, Function1 onDiagnostics) {
        this.acquireRequestLease = acquireRequestLease;
        this.isCurrent = isCurrent;
        this.onDiagnostics = onDiagnostics;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BufferedLivePlaybackCallbacks)) {
            return false;
        }
        BufferedLivePlaybackCallbacks other = (BufferedLivePlaybackCallbacks) object;
        // Each field is dereferenced without a null check, so all three must be non-null for
        // equals to work.
        return this.acquireRequestLease.equals(other.acquireRequestLease) && this.isCurrent.equals(other.isCurrent) && this.onDiagnostics.equals(other.onDiagnostics);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chaining over the fields in the same order as equals, and
        // has the same non-null requirement.
        return (this.acquireRequestLease.hashCode() * 31 + this.isCurrent.hashCode()) * 31 + this.onDiagnostics.hashCode();
    }

    @Override
    public final String toString() {
        return "BufferedLivePlaybackCallbacks(acquireRequestLease=" + this.acquireRequestLease + ", isCurrent=" + this.isCurrent + ", onDiagnostics=" + this.onDiagnostics + ")";
    }
}
