package player.overlay;

import O4.A;

import V.Z_2;

import v5.d0_2;
import v5.w_2;

import visibility.PlayerOverlayVisibility;

/**
 * One class serves both toggle (first constructor, kind 0) and show (second constructor, kind 1).
 * The two constructors take the same holders in different argument orders.
 */
public final class VisibilityToggleFunction extends f5.h implements e5.a_2 {
    public final int kind;
    public final Z_2 visibleState;
    public final Z_2 showState;
    public final Z_2 jobState;
    public final w_2 scope;
    public final long timeout;

    public VisibilityToggleFunction(Z_2 visibleState, Z_2 showState, Z_2 jobState, w_2 scope, long timeout) {
        super(0, f5.i_2.class, "toggle", "rememberPlayerOverlayVisibility_gRj5Bb8$toggle(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;J)V", 0);
        this.kind = 0;
        this.visibleState = visibleState;
        this.showState = showState;
        this.jobState = jobState;
        this.scope = scope;
        this.timeout = timeout;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                boolean isVisible = ((Boolean) this.visibleState.getValue()).booleanValue();
                Z_2 jobHolder = this.jobState;
                Z_2 showHolder = this.showState;
                // When visible, showState is set true, visibleState is set false, and the pending
                // job gets d(null) before its holder is cleared to null.
                if (isVisible) {
                    showHolder.setValue(Boolean.TRUE);
                    this.visibleState.setValue(Boolean.FALSE);
                    // The job holder may be empty, so the null check is required before calling d.
                    d0_2 job = (d0_2) jobHolder.getValue();
                    if (job != null) {
                        job.d(null);
                    }
                    jobHolder.setValue(null);
                } else {
                    // When hidden, this delegates to PlayerOverlayVisibility.show with showState
                    // as the first holder and visibleState as the second.
                    PlayerOverlayVisibility.show(showHolder, this.visibleState, jobHolder, this.scope, this.timeout);
                }
                return A.a;
            default:
                PlayerOverlayVisibility.show(this.visibleState, this.showState, this.jobState, this.scope, this.timeout);
                return A.a;
        }
    }

    /**
     * Here the scope comes first, unlike in the toggle constructor.
     */
    public VisibilityToggleFunction(w_2 scope, Z_2 visibleState, Z_2 showState, Z_2 jobState, long timeout) {
        super(0, f5.i_2.class, "show", "rememberPlayerOverlayVisibility_gRj5Bb8$show(Lkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;J)V", 0);
        this.kind = 1;
        this.scope = scope;
        this.visibleState = visibleState;
        this.showState = showState;
        this.jobState = jobState;
        this.timeout = timeout;
    }
}
