/*
 * Captures the arguments of one mediaControlsPanel call so that, when invoked with a composer, it
 * calls mediaControlsPanel again with the same modifier, player state and track callbacks; the
 * Integer argument of invoke is not read.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.playback.PlayerOverlayKt;
import app.player.control.PlayerState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Re-runs a composable that takes a modifier first: kind 3 is the media controls panel. */
public final class ModifierRestartLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final PlayerState state;
    public final Function1 onAudioSelected;
    public final Function1 onSubtitleSelected;
    public final int changed;
    public final int kind;

    public ModifierRestartLambda(Modifier modifier, PlayerState state, Function1 onAudioSelected, Function1 onSubtitleSelected, int changed, int kind) {
        this.modifier = modifier;
        this.state = state;
        this.onAudioSelected = onAudioSelected;
        this.onSubtitleSelected = onSubtitleSelected;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags,
        // so the re-run is given flags derived from the original call rather than fresh ones.
        PlayerOverlayKt.mediaControlsPanel(modifier, state, onAudioSelected, onSubtitleSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
