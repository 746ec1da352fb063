package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Collection helpers named by the project's Java files, each handing on to the Kotlin library. */
public final class ListUtils {
    private ListUtils() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
