package app.ui.tasks;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Layout pieces emitted from Java. */
public final class LayoutWeightModifier {
    private LayoutWeightModifier() {
    }

    /** An empty Spacer sized by modifier. */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
