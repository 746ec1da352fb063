package helpers;

import androidx.compose.foundation.interaction.FocusInteractionKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** Compose interaction reads for Java callers. */
public final class ListUtils {
    private ListUtils() {
    }

    /** Whether the interaction source's component holds focus, as state (collectIsFocusedAsState). */
    public static State collectIsFocused(InteractionSource source, Composer composer, int changed) {
        return FocusInteractionKt.collectIsFocusedAsState(source, composer, changed & 14);
    }
}
