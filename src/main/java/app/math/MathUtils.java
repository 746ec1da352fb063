package app.math;

import kotlin.math.MathKt;

/** Math helpers of the Kotlin standard library, for Java callers. */
public final class MathUtils {
    private MathUtils() {
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }
}
