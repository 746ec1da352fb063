package app.util;

import android.content.Context;

/** Converts dp to pixels with the context's display density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }
}
