/*
 * Provides shared empty arrays, binary searches over the filled prefix of sorted primitive arrays,
 * and helpers that throw standard exceptions with a given message. Each search returns either the
 * index of a hit or a negative, encoded insertion point, so one call answers both whether the
 * value is present and where it would be inserted.
 */
package app.util3;

import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public abstract class ArrayUtils {
    public static final int[] emptyIntArray = new int[0];
    public static final Object[] emptyObjectArray = new Object[0];
    public static final long[] emptyLongArray = new long[0];

    /* Returns the index of value in the first size elements, or the complement of its insertion point. */
    public static final int binarySearchInt(int size, int value, int[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Only indices below size are searched, so spare capacity past it is ignored; that prefix
        // must be in ascending order. A size of 0 returns ~0, which is -1.
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum without turning negative, even if low + high
            // overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        // When the value is not found, ~low equals -(low + 1). For example, searching for 5 in [1,
        // 3, 7] ends with low 2 and returns -3, and the caller recovers 2 with ~result.
        return ~low;
    }

    /* Returns the index of value in the first size elements, or the complement of its insertion point. */
    public static final int binarySearchLong(long[] array, int size, long value) {
        Intrinsics.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Always throws, so callers need no return value after calling it.
     */
    public static final void throwIllegalArgument(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IllegalArgumentException(message);
    }

    public static final void throwIndexOutOfBounds(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new IndexOutOfBoundsException(message);
    }

    public static final void throwNoSuchElement(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        throw new NoSuchElementException(message);
    }
}
