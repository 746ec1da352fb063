package app.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.playback.OverlayWidgets;
import app.player.control.PlayerState;
import kotlin.jvm.functions.Function4;

/** The seek bar of the player controls (see OverlayWidgets.SeekBarContent). */
public final class SeekBar {
    private SeekBar() {
    }

    /** colors is unused (the bar has the overlay's own colours); preview shows the frame while scrubbing. */
    public static void Content(Modifier modifier, Object colors, PlayerState state, Object preview, Composer composer, int changed) {
        OverlayWidgets.SeekBarContent(modifier, state, (Function4) preview, composer, 0);
    }
}
