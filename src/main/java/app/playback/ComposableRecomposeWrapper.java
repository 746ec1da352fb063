/*
 * Re-runs one of three composables with a captured target and the changed value saved at
 * construction, when called with a Composer and an Integer. kind 0 calls forwardButton, kind 1
 * calls rewindButton, and any other kind calls Box on a Modifier. The Modifier constructor always
 * sets kind 2, so it always reaches the Box branch.
 */
package app.playback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.player.control.PlayerState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeWrapper implements Function2 {
    public final int kind;
    public final Object target;

    public final int changed;

    public ComposableRecomposeWrapper(PlayerState playerState, int changed, int kind) {
        this.kind = kind;
        this.target = playerState;
        this.changed = changed;
    }

    public ComposableRecomposeWrapper(Modifier modifier, int flags, int changed) {
        this.kind = 2;
        this.target = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
            // Each branch ORs the lowest bit into the saved changed value before passing it
            // through updateChangedFlags. The Integer argument is unboxed and ignored.
            switch(kind) {
                case 0:
                    PlayerOverlayKt.forwardButton((PlayerState) target, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                    break;
                case 1:
                    PlayerOverlayKt.rewindButton((PlayerState) target, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
                    break;
                default:
                    androidx.compose.foundation.layout.BoxKt.Box((Modifier) target, composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changed));
            }
        return Unit.INSTANCE;
    }
}
