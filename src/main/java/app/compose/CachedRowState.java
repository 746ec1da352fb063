package app.compose;

// Remembered inputs and the size computed from them.
public final class CachedRowState {
    /**
     * cacheKey is recomputed whenever SwitchLambda sees any other field change.
     */
    public long cacheKey;
    public d1.c_2 density;
    public V0.h fontFamilyResolver;
    public d1.m layoutDirection;
    public R0.M_2 style;
    public Object value;
}
