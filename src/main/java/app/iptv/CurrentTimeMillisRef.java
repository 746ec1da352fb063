/*
 * Function value that returns the current wall-clock time in milliseconds, boxed as a Long. CLOCK
 * is the shared instance, and the constructor only passes reference metadata (arity 0, System,
 * method name and JVM signature) to FunctionReferenceImpl.
 */
package app.iptv;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisRef extends FunctionReferenceImpl implements Function0 {
    public static final CurrentTimeMillisRef CLOCK = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
