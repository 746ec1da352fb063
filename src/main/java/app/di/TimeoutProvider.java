package app.di;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;
import graphics.DurationBits;
import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;

/**
 * Reads a stored millisecond setting each time it is invoked and wraps it as a kotlin.time.Duration.
 */
public final class TimeoutProvider implements Function0 {
    public final int classId;
    public final UserSettings userSettings;

    public TimeoutProvider(UserSettings userSettings, int i) {
        this.classId = i;
        this.userSettings = userSettings;
    }

    @Override
    public final Object invoke() {
        PreferenceDecoder preferences = this.userSettings;
        switch (this.classId) {
            case 0:
                // The stored value is cast to Number and cut to int, so a fractional or larger
                // value loses its extra part before conversion.
                Object convert = DurationBits.of(((Number) preferences.getPreferenceValue(UserSettings.primaryDurationMs)).intValue(), DurationUnit.MILLISECONDS);
                return convert;
            // Any classId other than 0 reads secondaryDurationMs.
            default:
                Object convert2 = DurationBits.of(((Number) preferences.getPreferenceValue(UserSettings.secondaryDurationMs)).intValue(), DurationUnit.MILLISECONDS);
                return convert2;
        }
    }
}
