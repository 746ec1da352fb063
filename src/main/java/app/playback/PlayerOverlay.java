package app.playback;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import player.overlay.PlayerOverlayVisibilityState;

/** The overlay over the video: the item info at the top and the controls at the bottom, while visible. */
public final class PlayerOverlay {
    private PlayerOverlay() {
    }

    public static void Content(Modifier modifier, PlayerOverlayVisibilityState visibility, Object info, Object controls, Composer composer, int changed) {
        OverlayWidgets.OverlayFrame(modifier != null ? modifier : Modifier.Companion, visibility, (Function2) info, (Function2) controls, composer, 0);
    }
}
