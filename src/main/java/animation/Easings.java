package animation;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** animation-core's easing curves. */
public final class Easings {
    /** The standard curve: fast out, slow in. */
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();

    private Easings() {
    }
}
