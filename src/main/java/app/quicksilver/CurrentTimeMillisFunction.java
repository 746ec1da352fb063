/*
 * Wraps System.currentTimeMillis() as a zero-argument function object whose a() returns the boxed
 * current time; the shared instance is created once with arity 0.
 */
package app.quicksilver;

/**
 * Function reference to {@link System#currentTimeMillis()}.
 */
public final class CurrentTimeMillisFunction extends f5.h implements e5.a_2 {
    public final Object a() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public static final CurrentTimeMillisFunction instance = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);
}
