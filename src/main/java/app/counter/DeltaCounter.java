/*
 * Holds a mutable int count; equality, hash code and text form all depend on that count alone. Two
 * counters with the same value are equal, and the hash changes whenever count changes.
 */
package app.counter;

import app.dispatch.StringBuilderHelper;

/**
 * Mutable holder of a delta count.
 */
public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendIntWithSuffix(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
