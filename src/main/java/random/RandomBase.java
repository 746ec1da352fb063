package random;

/**
 * Holds the default {@link RandomProvider}: the thread-local fallback when the SDK version is
 * known and below 34, otherwise the platform implementation.
 */
public abstract class RandomBase {
    public static final RandomProvider provider;

    static {
        Integer sdkVersion = Z4.a_2.a;
        // A null SDK version also selects the second implementation. The choice is fixed once, at
        // class initialization.
        provider = sdkVersion != null && sdkVersion.intValue() < 34 ? new ThreadLocalRandomProvider() : new j5.a_2();
    }

    public RandomBase() {}

    public RandomBase(int flags) {}
}
