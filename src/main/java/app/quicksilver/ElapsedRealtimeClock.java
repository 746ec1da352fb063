/*
 * Wraps SystemClock.elapsedRealtime as a zero-argument function object. invoke returns the boxed
 * millisecond reading, which keeps counting through deep sleep and does not move when the wall
 * clock is changed, so differences between two readings are valid durations.
 */
package app.quicksilver;

import android.os.SystemClock;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to `SystemClock.elapsedRealtime()`, used as the clock of
 * [PlaybackMetricsCollector].
 */
public final class ElapsedRealtimeClock extends FunctionReferenceImpl implements Function0 {
    public static final ElapsedRealtimeClock INSTANCE = new ElapsedRealtimeClock(0, SystemClock.class, "elapsedRealtime", "elapsedRealtime()J", 0);

    public ElapsedRealtimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return SystemClock.elapsedRealtime();
    }
}
