package app.guide;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The live-TV player overlay's colours (TrackSelectionUi): the accent of a focused control and the
 * text on it, and the primary and secondary text over the video; formatClock is its clock.
 */
public final class PlayerTheme {
    public static final long accent = GuideComponents.highlightColor;
    public static final long onAccent = ColorKt.Color(4279308561L);
    public static final long primaryText = ColorKt.Color(4294967295L);
    public static final long secondaryText = GuideComponents.labelColor;

    private PlayerTheme() {
    }

    /** The wall-clock time of millis, as the guide shows its times. */
    public static String formatClock(long millis) {
        return GuideComponents.formatTime(millis);
    }
}
