package app.ui.util;

import functions.Action;

public final class NoOpMapper implements Action {
    /**
     * Shared singleton whose invoke ignores its argument and always returns null.
     */
    public static final NoOpMapper INSTANCE = new NoOpMapper();

    @Override
    public final Object invoke(Object item) {
        return null;
    }
}
