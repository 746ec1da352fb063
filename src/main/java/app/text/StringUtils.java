package app.text;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin standard library, for Java callers. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
