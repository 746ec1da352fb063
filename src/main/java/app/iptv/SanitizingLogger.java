package app.iptv;

import android.util.Log;

/**
 * Routes every level to android Log after masking URLs. The calls map as e to warn, f to info, i
 * to debug and j to error.
 */
public final class SanitizingLogger implements g2.q_2 {
    public static final SanitizingLogger INSTANCE = new SanitizingLogger();

    // Appends the stack trace, if any, and masks media URLs before the text is logged.
    public static String formatMessage(String message, Throwable throwable) {
        StringBuilder sb = g2.e_2.m(message);
        String str = "";
        if (throwable != null) {
            // The stack trace goes on its own line and only when a throwable is given.
            str = "\n".concat(O4.a_2.e(throwable));
        }
        sb.append(str);
        String message2 = sb.toString();
        f5.j_2.e(message2, "message");
        return UrlPatterns.URL_REGEX.d(message2, "[media URL]");
    }

    @Override
    public final void e(String tag, String message, Throwable throwable) {
        f5.j_2.e(message, "message");
        Log.w(tag, g2.r_2.a(formatMessage(message, throwable), null));
    }

    @Override
    public final void f(String tag, String message) {
        f5.j_2.e(message, "message");
        Log.i(tag, g2.r_2.a(formatMessage(message, null), null));
    }

    @Override
    public final void i(String tag, String message, Exception exc) {
        f5.j_2.e(message, "message");
        Log.d(tag, g2.r_2.a(formatMessage(message, exc), null));
    }

    @Override
    public final void j(String tag, String message, Throwable throwable) {
        f5.j_2.e(message, "message");
        Log.e(tag, g2.r_2.a(formatMessage(message, throwable), null));
    }
}
