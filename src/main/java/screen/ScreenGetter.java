package screen;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;

import kotlin.jvm.functions.Function0;

/** Variant 0 reads the stored delay of a DurationScreen as a string of milliseconds; 1 tells whether its list shows (always). */
public final class ScreenGetter implements Function0 {
    public final DurationScreen screen;
    public final int variant;

    public ScreenGetter(DurationScreen screen, int variant) {
        this.screen = screen;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        if (variant == 0) {
            return String.valueOf(((Number) ((PreferenceDecoder) screen.userSettings.getValue()).get(UserSettings.primaryDurationMs)).longValue());
        }
        return Boolean.TRUE;
    }
}
