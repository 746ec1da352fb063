/*
 * Shared function object that ignores its argument and always returns null.
 */
package app.ui.util;

import kotlin.jvm.functions.Function1;

public final class NoOpMapper implements Function1 {
    public static final NoOpMapper INSTANCE = new NoOpMapper();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
