package app.iptv;

public final class CurrentTimeMillisRef extends f5.h implements e5.a_2 {
    /**
     * Shared instance; every call to a takes a fresh System.currentTimeMillis reading, boxed as
     * Long.
     */
    public static final CurrentTimeMillisRef CLOCK = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object a() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
