package app.ui.tasks;

import androidx.compose.foundation.layout.Arrangement;

/** Compose's arrangements, as the hand-emitted layouts read them. */
public final class LayoutDefaults {
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();

    private LayoutDefaults() {
    }
}
