package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers of the Kotlin standard library, for Java callers. */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * joinToString with Kotlin's defaults for the arguments whose bit is set in mask, numbered as
     * the compiler does after the receiver (1 separator, 2 prefix, 4 postfix, 8 limit, 16
     * truncated, 32 transform).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }
}
