/*
 * Writes the string that a list entry reports as a number under UserSettings.primaryDurationMs,
 * through the screen's lazily injected settings.
 */
package screen;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the delay picked on a DurationScreen (a string of milliseconds) in UserSettings. */
public final class ScreenSetter implements Function1 {
    public final DurationScreen screen;
    public final int variant;

    public ScreenSetter(DurationScreen screen, int variant) {
        this.screen = screen;
        this.variant = variant;
    }

    /**
     * For "5000", Long.parseLong gives 5000 and 5000 is stored. A string that is not a number
     * throws NumberFormatException and nothing is stored.
     */
    @Override
    public final Object invoke(Object value) {
        ((PreferenceDecoder) screen.userSettings.getValue()).putPreference(UserSettings.primaryDurationMs, (int) Long.parseLong((String) value));
        return Unit.INSTANCE;
    }
}
