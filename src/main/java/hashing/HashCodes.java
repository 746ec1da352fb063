package hashing;

import java.util.List;

/**
 * A data-class hashCode step: (acc + value.hashCode()) * multiplier.
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int accumulate(int acc, int multiplier, List value) {
        return (acc + value.hashCode()) * multiplier;
    }
}
