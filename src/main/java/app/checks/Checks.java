package app.checks;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null and equality checks, as the hand-written Compose bodies call them. */
public final class Checks {
    private Checks() {
    }

    public static void paramNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void valueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean same(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
