/*
 * Draws the player's video by handing the given modifier, player state and composer to
 * OverlayWidgets.VideoSurfaceView.
 */
package app.video;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.playback.OverlayWidgets;
import app.player.control.PlayerState;

/** The surface the player's video is drawn on. */
public final class VideoSurface {
    /**
     * Private, so the class is never instantiated and only offers its static entry point.
     */
    private VideoSurface() {
    }

    public static void Content(Modifier modifier, PlayerState state, Composer composer, int changed) {
        OverlayWidgets.VideoSurfaceView(modifier, state, composer, 0);
    }
}
