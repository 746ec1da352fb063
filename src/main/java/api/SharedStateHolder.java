package api;

public final class SharedStateHolder {
    public static final SharedStateHolder INSTANCE = new SharedStateHolder();
    /**
     * Volatile, so a value written by one thread is seen by others.
     */
    public static volatile Object placeholder = P4.u_2.k;
}
