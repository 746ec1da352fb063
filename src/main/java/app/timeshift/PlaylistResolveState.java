/*
 * Tracks which URL playlist fetches should use, the entrypoint or a media URL set through
 * setMediaUrl, and decides when failures send fetches back to the entrypoint. recordFailure counts
 * failures only while diverted and, once there are enough and at least 90 seconds have passed
 * since the last reset, switches back to the entrypoint and raises reresolvePending.
 * consumeReresolve stores the URL actually fetched, clears the failure count and returns and
 * clears that flag. All times come from the injected clockMs function.
 */
package app.timeshift;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.HttpUrl;
import timber.log.Timber;

public final class PlaylistResolveState {
    public final HttpUrl entrypoint;
    public final Function0 clockMs;
    public HttpUrl currentUrl;
    public int failures;
    public int mediaFailures;
    public Long deadlineMs;
    public long lastResolveMs;
    public boolean reresolvePending;

    public PlaylistResolveState(HttpUrl initial, Function0 clockMs) {
        Intrinsics.checkNotNullParameter(initial, "initial");
        Intrinsics.checkNotNullParameter(clockMs, "clockMs");
        this.entrypoint = initial;
        this.clockMs = clockMs;
        this.currentUrl = initial;
        // Far in the past, so the first re-resolve is never throttled.
        this.lastResolveMs = -4611686018427387904L;
    }

    public final void recordFailure(boolean isTimeout) {
        // On the entrypoint nothing is counted: a timeout sets deadlineMs 90 seconds ahead and any
        // other failure clears it to null.
        if (!isDiverted()) {
            Long l = null;
            if (isTimeout) {
                l = Long.valueOf(((Number) this.clockMs.invoke()).longValue() + 90000L);
            }
            this.deadlineMs = l;
            return;
        }
        this.failures++;
        // A timeout triggers a reset after 1 failure, other failures only after 2.
        int i = isTimeout ? 1 : 2;
        // e.g. with the last reset at 10000 ms and now at 50000 ms, the gap of 40000 is under
        // 90000, so failures keep accumulating with no reset.
        if (this.failures >= i && ((Number) this.clockMs.invoke()).longValue() - this.lastResolveMs >= 90000L) {
            this.lastResolveMs = ((Number) this.clockMs.invoke()).longValue();
            Timber.Forest.w("HLS playlist re-resolve via entrypoint after %d failures timeout=%b", this.failures, isTimeout);
            this.currentUrl = this.entrypoint;
            this.mediaFailures = 0;
            this.failures = 0;
            this.reresolvePending = true;
        }
    }

    public final boolean isDiverted() {
        return !Intrinsics.areEqual(this.currentUrl, this.entrypoint);
    }

    public final void setMediaUrl(HttpUrl mediaUrl) {
        Intrinsics.checkNotNullParameter(mediaUrl, "mediaUrl");
        this.currentUrl = mediaUrl;
    }

    public final boolean consumeReresolve(HttpUrl fetchedUrl) {
        Intrinsics.checkNotNullParameter(fetchedUrl, "fetchedUrl");
        // Clears failures on each fetch but leaves mediaFailures and deadlineMs unchanged.
        this.currentUrl = fetchedUrl;
        this.failures = 0;
        boolean flag = this.reresolvePending;
        this.reresolvePending = false;
        return flag;
    }
}
