/*
 * Re-runs one overlay navigation button for a PlayerState: kind 0 calls previousItemButton and any
 * other kind calls nextItemButton. The flags constructor argument is not kept, the Integer
 * argument is read and discarded, and each call gets updateChangedFlags(1).
 */
package app.playback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.player.control.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OverlayLayoutWrapper implements Function2 {

    public final int kind;

    public final PlayerState owner;

    public OverlayLayoutWrapper(PlayerState playerState, int flags, int kind) {
        this.kind = kind;
        this.owner = playerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch(kind) {
            case 0:
                PlayerOverlayKt.previousItemButton(this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                PlayerOverlayKt.nextItemButton(this.owner, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
        return Unit.INSTANCE;
    }
}
