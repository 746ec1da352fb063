/*
 * Keeps the overlay in step with the input mode. It compares the current keyboard-mode answer from
 * the InputModeManager with the last value kept in visibleState. When the two differ, it calls
 * PlayerOverlayVisibility.show with the overlay, controls and pending-job states, then stores the
 * current answer. Show therefore runs on a change of mode in either direction and is skipped when
 * the mode is unchanged.
 */
package player.overlay;

import androidx.compose.ui.input.InputModeManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import visibility.PlayerOverlayVisibility;

public final class SyncVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Queried twice per run: once for the comparison and once for the value that is stored.
     */
    public final InputModeManager playerState;
    public final MutableState visibleState;
    public final CoroutineScope scope;
    public final MutableState overlayVisible;
    public final MutableState controlsShown;
    public final MutableState pendingJob;
    /**
     * Passed through to show unchanged.
     */
    public final long timeout;

    public SyncVisibilityCoroutine(InputModeManager playerState, MutableState visibleState, CoroutineScope scope, MutableState overlayVisible, MutableState controlsShown, MutableState pendingJob, long timeout, Continuation continuation) {
        super(2, continuation);
        this.playerState = playerState;
        this.visibleState = visibleState;
        this.scope = scope;
        this.overlayVisible = overlayVisible;
        this.controlsShown = controlsShown;
        this.pendingJob = pendingJob;
        this.timeout = timeout;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncVisibilityCoroutine(this.playerState, this.visibleState, this.scope, this.overlayVisible, this.controlsShown, this.pendingJob, this.timeout, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: the stored value is false and keyboard mode is now true, so show runs and true
        // is stored. A following run that again finds true skips show.
        if (PlayerOverlayVisibility.isKeyboardMode(this.playerState) != ((Boolean) this.visibleState.getValue()).booleanValue()) {
            PlayerOverlayVisibility.show(this.overlayVisible, this.controlsShown, this.pendingJob, this.scope, this.timeout);
        }
        // Written even when show did not run, so the next run compares against this run's answer.
        this.visibleState.setValue(PlayerOverlayVisibility.isKeyboardMode(this.playerState));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncVisibilityCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

}
