package player.overlay;

import H0.G0_2;

import O4.A;

import V.Z_2;

import v5.w_2;

import visibility.PlayerOverlayVisibility;

/**
 * Keeps visibleState equal to playerState.a() and calls show whenever the two differ.
 */
public final class SyncVisibilityCoroutine extends V4.j_2 implements e5.e_2 {
    public final G0_2 playerState;
    public final Z_2 visibleState;
    public final w_2 scope;
    public final Z_2 overlayVisible;
    public final Z_2 controlsShown;
    public final Z_2 pendingJob;
    public final long timeout;

    public SyncVisibilityCoroutine(G0_2 playerState, Z_2 visibleState, w_2 scope, Z_2 overlayVisible, Z_2 controlsShown, Z_2 pendingJob, long timeout, T4.c_2 continuation) {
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
    public final T4.c_2 f(T4.c_2 continuation, Object value) {
        return new SyncVisibilityCoroutine(this.playerState, this.visibleState, this.scope, this.overlayVisible, this.controlsShown, this.pendingJob, this.timeout, continuation);
    }

    @Override
    public final Object o(Object result) {
        O4.a_2.f(result);
        // show runs before the store, so it fires once per change. Example: stored false and
        // player true makes show run, then true is stored, so the next run does nothing.
        if (this.playerState.a() != ((Boolean) this.visibleState.getValue()).booleanValue()) {
            PlayerOverlayVisibility.show(this.overlayVisible, this.controlsShown, this.pendingJob, this.scope, this.timeout);
        }
        this.visibleState.setValue(this.playerState.a());
        return A.a;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((SyncVisibilityCoroutine) f((T4.c_2) continuation, (w_2) scope)).o(A.a);
    }
}
