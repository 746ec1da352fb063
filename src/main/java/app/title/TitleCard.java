package app.title;

import androidx.compose.runtime.Composer;
import app.playback.OverlayWidgets;
import kotlin.jvm.functions.Function2;

/** The card behind the playing item's title at the top of the player overlay. */
public final class TitleCard {
    private TitleCard() {
    }

    public static void Content(Object content, Composer composer, int changed) {
        OverlayWidgets.TitleCardContent((Function2) content, composer, 0);
    }
}
