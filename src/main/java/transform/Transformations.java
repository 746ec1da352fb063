package transform;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

/** Drawing transformations for Java callers. */
public final class Transformations {
    private Transformations() {
    }

    /** The content drawn scaled by scale on both axes. */
    public static Modifier scale(Modifier modifier, float scale) {
        return ScaleKt.scale(modifier, scale);
    }
}
