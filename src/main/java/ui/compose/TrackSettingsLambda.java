package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.media3.common.Player;
import app.guide.TrackSelectionUi;
import app.iptv.LivePlaybackState;
import app.player.PlaybackControls;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts TrackSelectionUi.trackSettingsSheet with the arguments of its last call. */
public final class TrackSettingsLambda implements Function2 {
    public final LivePlaybackState playback;
    public final boolean visible;
    public final Player player;
    public final FocusRequester initialFocus;
    public final PlaybackControls controls;
    public final Modifier modifier;
    public final int changed;

    public TrackSettingsLambda(LivePlaybackState playback, boolean visible, Player player, FocusRequester initialFocus,
                               PlaybackControls controls, Modifier modifier, int changed) {
        this.playback = playback;
        this.visible = visible;
        this.player = player;
        this.initialFocus = initialFocus;
        this.controls = controls;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TrackSelectionUi.trackSettingsSheet(playback, visible, player, initialFocus, controls, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
