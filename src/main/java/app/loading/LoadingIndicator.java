package app.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.playback.OverlayWidgets;

/** The buffering spinner; a color of 0 means the theme's default colour. */
public final class LoadingIndicator {
    private LoadingIndicator() {
    }

    public static void Content(long color, Modifier modifier, Composer composer, int changed) {
        OverlayWidgets.LoadingSpinner(color, modifier, composer, 0);
    }
}
