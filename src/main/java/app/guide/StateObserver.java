package app.guide;

import d2.I0;

/**
 * Keeps target in step with the player's track labels whenever either callback fires.
 */
public final class StateObserver implements d2.W_2 {
    public final d2.Y_2 player;
    public final V.Z_2 target;

    public StateObserver(d2.Y_2 player, V.Z_2 mutableComposeState) {
        this.player = player;
        this.target = mutableComposeState;
    }

    @Override // d2.W_2
    public final void F(I0 releaseInfo) {
        f5.j_2.e(releaseInfo, "value");
        d2.Y_2 player = this.player;
        // With no player, target is set to null, so readers must accept a missing label set.
        O4.k_2 labels = player != null ? TrackSelectionUi.getTrackLabels(player) : null;
        this.target.setValue(labels);
    }

    @Override // d2.W_2
    public final void S(d2.F0_2 parameters) {
        f5.j_2.e(parameters, "parameters");
        d2.Y_2 player = this.player;
        O4.k_2 labels = player != null ? TrackSelectionUi.getTrackLabels(player) : null;
        this.target.setValue(labels);
    }
}
