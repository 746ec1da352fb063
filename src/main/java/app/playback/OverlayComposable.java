/*
 * Provides composable bodies for the player overlay, chosen by which constructor built the
 * instance. kind 0 emits the audio and subtitle track selectors, then the previous and next item
 * buttons. Kinds 1 and 2 emit playerControlBar with the player state, the queue item and both
 * callbacks. Kinds 0 and 2 may skip their work when Compose reports nothing changed, while kind 1
 * always runs.
 */
package app.playback;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.player.control.PlayerState;
import app.quicksilver.QuicksilverQueueItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OverlayComposable implements Function2 {
    public final int kind;

    public final PlayerState scope;
    public final QuicksilverQueueItem state;
    /**
     * content is the first callback, which goes to the audio selector in kind 0 and is the control
     * bar's third argument in kinds 1 and 2.
     */
    public final Function1 content;

    /**
     * overlay is the second callback, which goes to the subtitle selector in kind 0 and is the
     * control bar's fourth argument in kinds 1 and 2.
     */
    public final Function1 overlay;

    public OverlayComposable(QuicksilverQueueItem queueItem, Function1 action, Function1 action2, PlayerState playerState) {
        this.kind = 0;
        this.state = queueItem;
        this.content = action;
        this.overlay = action2;
        this.scope = playerState;
    }

    /**
     * The trailing int is ignored; its presence alone selects kind 1 instead of the four-argument,
     * PlayerState-first constructor that sets kind 2.
     */
    public OverlayComposable(PlayerState playerState, QuicksilverQueueItem queueItem, Function1 action, Function1 action2, int i) {
        this.kind = 1;
        this.scope = playerState;
        this.state = queueItem;
        this.content = action;
        this.overlay = action2;
    }

    public OverlayComposable(PlayerState playerState, QuicksilverQueueItem queueItem, Function1 action, Function1 action2) {
        this.kind = 2;
        this.scope = playerState;
        this.state = queueItem;
        this.content = action;
        this.overlay = action2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The first argument is true unless the two low bits of the flags equal 2. For
                // example, flags 2 gives 2 & 3 = 2 and so false, letting the body be skipped,
                // while flags 0 or 3 gives true. When shouldExecute returns false, skipToGroupEnd
                // moves past this group.
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    // Each child gets 0 as its changed flags, and they are emitted in this fixed
                    // order.
                    PlayerOverlayKt.audioTrackSelector(this.state, this.content, composer, 0);
                    PlayerOverlayKt.subtitleTrackSelector(this.state, this.overlay, composer, 0);
                    PlayerOverlayKt.previousItemButton(this.scope, composer, 0);
                    PlayerOverlayKt.nextItemButton(this.scope, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // Flags from the caller are read but not used here. The control bar always gets
                // RecomposeScopeImplKt.updateChangedFlags(1).
                PlayerOverlayKt.playerControlBar(this.scope, this.state, this.content, this.overlay, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Number) obj2).intValue() & 1)) {
                    PlayerOverlayKt.playerControlBar(this.scope, this.state, this.content, this.overlay, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
