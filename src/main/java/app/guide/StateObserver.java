/*
 * Media3 Player.Listener that keeps a MutableState in step with the player's track labels. A
 * change to the tracks and a change to the track-selection parameters both recompute the Pair from
 * TrackSelectionUi.getTrackLabels. The state therefore reflects the selection after either event,
 * and it is set to null when no player was given.
 */
package app.guide;

import androidx.compose.runtime.MutableState;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StateObserver implements Player.Listener {
    public final Player player;
    public final MutableState target;

    public StateObserver(Player player, MutableState mutableComposeState) {
        this.player = player;
        this.target = mutableComposeState;
    }

    @Override
    public final void onTracksChanged(Tracks releaseInfo) {
        // The Tracks argument is only checked for null; the labels are always read from the
        // player, not from this argument.
        Intrinsics.checkNotNullParameter(releaseInfo, "value");
        Player player = this.player;
        Pair labels = player != null ? TrackSelectionUi.getTrackLabels(player) : null;
        this.target.setValue(labels);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        Player player = this.player;
        Pair labels = player != null ? TrackSelectionUi.getTrackLabels(player) : null;
        this.target.setValue(labels);
    }
}
