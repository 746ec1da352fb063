/*
 * Static wrappers that let Java code call Compose animation-core: a remembered infinite
 * transition, a tween spec, and a float animated on that transition. The transition from
 * rememberInfiniteTransition is what animateFloat takes, and both use the caller's Composer, so
 * both are called during composition.
 */
package animation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/** animation-core calls for Java callers. */
public final class Animations {
    /**
     * No instances: only the static methods are used.
     */
    private Animations() {
    }

    public static InfiniteTransition rememberInfiniteTransition(Composer composer) {
        // Passes "InfiniteTransition" as the tooling label and zero for the two trailing int
        // arguments.
        return InfiniteTransitionKt.rememberInfiniteTransition("InfiniteTransition", composer, 0, 0);
    }

    /** A tween of durationMillis; bit 1 of defaults leaves the delay at its default (none). */
    public static TweenSpec tween(int durationMillis, int defaults, Easing easing) {
        // The delay is fixed at 0 whatever defaults holds, so tween(300, 2, easing) runs the
        // easing over 300 ms with no wait.
        return AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    /**
     * The returned State holds the current float; read it during composition to follow the
     * repeating animation.
     */
    public static State animateFloat(InfiniteTransition transition, float initialValue, float targetValue, InfiniteRepeatableSpec spec, Composer composer) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, spec, "FloatAnimation", composer, 0, 0);
    }
}
