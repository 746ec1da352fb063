package app.collections;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Array helpers of the Kotlin standard library, for Java callers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static List filterNotNull(Object[] array) {
        return ArraysKt.filterNotNull(array);
    }
}
