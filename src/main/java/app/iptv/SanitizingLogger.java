/*
 * Logger handed to media3 that masks every http or https address in a message and in any attached
 * stack trace, then writes the text with android.util.Log under the same tag. INSTANCE is one
 * shared instance.
 */
package app.iptv;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import kotlin.ExceptionsKt;

/**
 * Routes each of media3's levels (d, i, w, e) to the same level of android Log after masking
 * URLs.
 */
public final class SanitizingLogger implements androidx.media3.common.util.Log.Logger {
    public static final SanitizingLogger INSTANCE = new SanitizingLogger();

    // Appends the stack trace, if any, and masks media URLs before the text is logged.
    public static String formatMessage(String message, Throwable throwable) {
        // The stack trace is appended before masking, so addresses inside exception messages are
        // masked too. With a null throwable the text is the message alone.
        StringBuilder sb = new StringBuilder(message);
        String str = "";
        if (throwable != null) {
            str = "\n".concat(ExceptionsKt.stackTraceToString(throwable));
        }
        sb.append(str);
        String message2 = sb.toString();
        Intrinsics.checkNotNullParameter(message2, "message");
        // Each match of URL_REGEX, which runs up to the next whitespace, angle bracket or double
        // quote, becomes the literal [media URL].
        return UrlPatterns.URL_REGEX.replace(message2, "[media URL]");
    }

    @Override
    public final void w(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        // The throwable is already folded into the masked text, so null is passed to keep media3
        // from appending the raw trace again. The other three levels do the same.
        Log.w(tag, androidx.media3.common.util.Log.appendThrowableString(formatMessage(message, throwable), null));
    }

    @Override
    public final void i(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.i(tag, androidx.media3.common.util.Log.appendThrowableString(formatMessage(message, throwable), null));
    }

    @Override
    public final void d(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d(tag, androidx.media3.common.util.Log.appendThrowableString(formatMessage(message, throwable), null));
    }

    @Override
    public final void e(String tag, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.e(tag, androidx.media3.common.util.Log.appendThrowableString(formatMessage(message, throwable), null));
    }
}
