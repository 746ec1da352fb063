/*
 * Static wrappers over android.os.Trace that open and close async trace sections matched by name
 * and cookie.
 */
package app.tracing;

import android.os.Trace;

public abstract class AsyncTrace {
    public static void beginAsync(String section, int cookie) {
        Trace.beginAsyncSection(section, cookie);
    }

    public static void endAsync(String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }
}
