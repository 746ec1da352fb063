package ui;

import android.content.Context;

/** Converts dp to pixels with the context's display density. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp(Context context, int dp) {
        return dpToPx(context, dp);
    }
}
