package api;

public final class CurrentTimeMillisFunction extends f5.h implements e5.a_2 {
    public static final CurrentTimeMillisFunction instance = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object a() {
        // Returns the wall-clock time in milliseconds, boxed as a Long.
        return System.currentTimeMillis();
    }
}
