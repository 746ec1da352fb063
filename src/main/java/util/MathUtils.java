package util;

import kotlin.math.MathKt;

/** Rounding helpers for Java and Kotlin callers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Rounds to the nearest int, ties towards positive infinity; NaN throws. */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }
}
