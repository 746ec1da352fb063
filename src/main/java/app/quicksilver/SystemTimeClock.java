/*
 * Wraps System.currentTimeMillis as a zero-argument function object, for wherever a Function0
 * clock is expected. Its readings are wall-clock time and jump if the device clock is changed.
 */
package app.quicksilver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to `System.currentTimeMillis()`.
 */
public final class SystemTimeClock extends FunctionReferenceImpl implements Function0 {
    public static final SystemTimeClock INSTANCE = new SystemTimeClock(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public SystemTimeClock(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        // Returns the boxed reading.
        return System.currentTimeMillis();
    }
}
