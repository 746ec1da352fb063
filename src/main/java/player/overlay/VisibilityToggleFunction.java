/*
 * Visibility callbacks for the player overlay, backed by PlayerOverlayVisibility. The constructor
 * that takes a MutableState first builds a toggle (kind 0), and the one that takes the
 * CoroutineScope first builds a show (kind 1). Both pass a name and signature string to
 * FunctionReferenceImpl to describe the referenced function. State is shared through the
 * MutableState holders, and invoke either hides directly or delegates to
 * PlayerOverlayVisibility.show.
 */
package player.overlay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;

import visibility.PlayerOverlayVisibility;

public final class VisibilityToggleFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Fixed by the constructor used: 0 means toggle and 1 means show.
     */
    public final int kind;
    public final MutableState visibleState;
    public final MutableState showState;
    public final MutableState jobState;
    public final CoroutineScope scope;
    public final long timeout;

    public VisibilityToggleFunction(MutableState visibleState, MutableState showState, MutableState jobState, CoroutineScope scope, long timeout) {
        super(0, PlayerOverlayVisibility.class, "toggle", "rememberPlayerOverlayVisibility_gRj5Bb8$toggle(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;J)V", 0);
        this.kind = 0;
        this.visibleState = visibleState;
        this.showState = showState;
        this.jobState = jobState;
        this.scope = scope;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                boolean isVisible = ((Boolean) this.visibleState.getValue()).booleanValue();
                MutableState jobHolder = this.jobState;
                MutableState showHolder = this.showState;
                // Hiding sets showState to true and visibleState to false, then cancels any
                // pending job and clears jobHolder.
                if (isVisible) {
                    showHolder.setValue(Boolean.TRUE);
                    this.visibleState.setValue(Boolean.FALSE);
                    Job job = (Job) jobHolder.getValue();
                    if (job != null) {
                        // Cancel before dropping the reference, because clearing it first would
                        // leave the job running with no handle to reach it.
                        job.cancel(null);
                    }
                    jobHolder.setValue(null);
                } else {
                    // When hidden, showHolder is passed first and visibleState second, together
                    // with the job holder, scope and timeout.
                    PlayerOverlayVisibility.show(showHolder, this.visibleState, jobHolder, this.scope, this.timeout);
                }
                return Unit.INSTANCE;
            default:
                PlayerOverlayVisibility.show(this.visibleState, this.showState, this.jobState, this.scope, this.timeout);
                return Unit.INSTANCE;
        }
    }

    /**
     * The parameter order differs from the toggle constructor, so Java overload resolution picks
     * the constructor by the first argument's type. Putting the scope first selects show.
     */
    public VisibilityToggleFunction(CoroutineScope scope, MutableState visibleState, MutableState showState, MutableState jobState, long timeout) {
        super(0, PlayerOverlayVisibility.class, "show", "rememberPlayerOverlayVisibility_gRj5Bb8$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
        this.kind = 1;
        this.scope = scope;
        this.visibleState = visibleState;
        this.showState = showState;
        this.jobState = jobState;
        this.timeout = timeout;
    }
}
