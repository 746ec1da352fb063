package app.util;

/** Hash step of data-class hashCode: (acc + value's hash, 0 for null) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int acc, int multiplier, String value) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
