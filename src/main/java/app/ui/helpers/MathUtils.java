package app.ui.helpers;

import kotlin.ranges.RangesKt;

/** Number helpers of the Compose bodies. */
public final class MathUtils {
    private MathUtils() {
    }

    /** value kept within [min, max]. */
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
