package app.fonts;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Helpers of Kotlin's `use` blocks, for Java callers. */
public final class DataUtils {
    private DataUtils() {
    }

    /** Closes the stream after cause was thrown in its block, adding any close failure to cause. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
