package app.ui.tasks;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.compose.ComposeCalls;

/** Layout calls of the guide's Kotlin lambdas, which hand them their composer (as Java does). */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    public static void spacer(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    /** One line of text that shrinks from fontSize to fit its width; sizes and colour packed. */
    public static void autoSizeText(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily,
                                    long letterSpacing, int maxLines, int overflow, Composer composer, int changed, int defaults) {
        ComposeCalls.autoSizeText(text, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, composer, 0);
    }
}
