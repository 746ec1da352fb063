/*
 * Starts a coroutine in the captured scope on each invocation and returns Unit at once without
 * waiting for it. kind 0 runs firstValueCoroutine on the owner, and any other kind runs
 * flowCollectCoroutine.
 */
package app.playback;

import app.player.control.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction implements Function0 {
    public final int kind;

    public final CoroutineScope scope;

    public final PlayerState owner;

    public LaunchCoroutineAction(CoroutineScope coroutineScope, PlayerState playerState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.owner = playerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the coroutine runs with the scope's own
                // context. The cast of owner to PlayerHub happens inside the coroutine body, so
                // owner must be a PlayerHub when the coroutine runs.
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> FirstValueCoroutineKt.firstValueCoroutine((app.player.PlayerHub) this.owner, completion));
                break;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> FlowCollectCoroutineKt.flowCollectCoroutine((app.player.PlayerHub) this.owner, completion));
                break;
        }
        return Unit.INSTANCE;
    }
}
