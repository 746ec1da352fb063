package app.playback;

import V.b_2;
import V.s_2;
import app.player.control.PlayerState;
import app.session.PlaybackQueueItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the player overlay. Each constructor fixes kind, which decides what is
 * drawn.
 */
public final class OverlayComposable implements Function2 {
    public final int kind;

    public final PlayerState scope;
    public final PlaybackQueueItem state;
    public final Function1 content;

    public final Function1 overlay;

    /**
     * Kind 0 draws both track selectors and the previous/next buttons.
     */
    public OverlayComposable(PlaybackQueueItem queueItem, Function1 action, Function1 action2, PlayerState playerState) {
        this.kind = 0;
        this.state = queueItem;
        this.content = action;
        this.overlay = action2;
        this.scope = playerState;
    }

    /**
     * Kind 1 redraws the control bar. The trailing int only tells this overload apart and is not
     * stored.
     */
    public OverlayComposable(PlayerState playerState, PlaybackQueueItem queueItem, Function1 action, Function1 action2, int i) {
        this.kind = 1;
        this.scope = playerState;
        this.state = queueItem;
        this.content = action;
        this.overlay = action2;
    }

    /**
     * Kind 2 draws the control bar with the caller's flags.
     */
    public OverlayComposable(PlayerState playerState, PlaybackQueueItem queueItem, Function1 action, Function1 action2) {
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
                s_2 composer = (s_2) obj;
                // The second argument carries change flags. The body runs only when R accepts
                // them; when the low two bits equal 2, R may let the group be skipped.
                if (composer.R(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    PlayerOverlayKt.audioTrackSelector(this.state, this.content, composer, 0);
                    PlayerOverlayKt.subtitleTrackSelector(this.state, this.overlay, composer, 0);
                    PlayerOverlayKt.previousItemButton(this.scope, composer, 0);
                    PlayerOverlayKt.nextItemButton(this.scope, composer, 0);
                } else {
                    composer.U();
                }
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                // Flags from the caller are read but not used here. The control bar always gets
                // b_2.D(1).
                PlayerOverlayKt.playerControlBar(this.scope, this.state, this.content, this.overlay, (s_2) obj, b_2.D(1));
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                if (composer2.R(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    PlayerOverlayKt.playerControlBar(this.scope, this.state, this.content, this.overlay, composer2, 0);
                } else {
                    composer2.U();
                }
                return Unit.INSTANCE;
        }
    }
}
