/*
 * Holds the two arguments of a title-overlay or player-screen call and, when invoked with a
 * composer, calls that composable again with them.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.playback.PlayerOverlayKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs a composable of two arguments: kind 6 the title overlay (title, description), kind 7 the
 * player screen (audio and subtitle callbacks).
 */
public final class PairRestartLambda implements Function2<Composer, Integer, Unit> {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int kind;

    public PairRestartLambda(Object first, Object second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Computed once before the branch, so both calls receive the same adjusted flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only kind 6 picks the title overlay; every other kind, not just 7, takes the
        // player-screen branch, where first and second must be Function1 values or the casts throw
        // ClassCastException.
        if (kind == 6) {
            PlayerOverlayKt.showTitleOverlay((String) first, (String) second, composer, flags);
        } else {
            PlayerOverlayKt.mediaPlayerScreen((Function1) first, (Function1) second, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
