package app.subtitle;

import functions.Action;
import media.SourceItem;

/* Matches objects that are SourceItem instances. */
public final class SourceTypeFilter implements Action {
    public static final SourceTypeFilter INSTANCE = new SourceTypeFilter();

    @Override
    public final Object test(Object obj) {
        // True only for SourceItem instances. A null argument gives false.
        return obj instanceof SourceItem;
    }
}
