package app.di;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;
import kotlin.jvm.functions.Function0;
import kotlin.time.DurationUnit;
import time.Durations;

/**
 * Reads a stored millisecond setting each time it is invoked and wraps it as a kotlin.time.Duration value.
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
                // read only so the duration class is initialized first
                int i = Durations.zero;
                // The stored value is cast to Number and cut to int, so a fractional or larger
                // value loses its extra part before conversion.
                long convert = Durations.toDuration(((Number) preferences.getPreferenceValue(UserSettings.primaryDurationMs)).intValue(), DurationUnit.MILLISECONDS);
                return Durations.box(convert);
            // Any classId other than 0 reads secondaryDurationMs.
            default:
                int i2 = Durations.zero;
                long convert2 = Durations.toDuration(((Number) preferences.getPreferenceValue(UserSettings.secondaryDurationMs)).intValue(), DurationUnit.MILLISECONDS);
                return Durations.box(convert2);
        }
    }
}
