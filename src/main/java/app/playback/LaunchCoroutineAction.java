package app.playback;

import app.player.control.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import v5.w_2;
import v5.y_2;

/**
 * Launches a coroutine in scope and returns at once, so every call starts another coroutine. Kind
 * 0 runs FirstValueCoroutine and any other kind FlowCollectCoroutine.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final int kind;

    public final w_2 scope;

    public final PlayerState owner;

    public LaunchCoroutineAction(w_2 coroutineScope, PlayerState playerState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.owner = playerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                y_2.y(this.scope, null, null, new FirstValueCoroutine(this.owner, null), 3);
                break;
            default:
                y_2.y(this.scope, null, null, new FlowCollectCoroutine(this.owner, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
