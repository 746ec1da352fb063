package app.di;

import app.media.detail.PreferenceDecoder;
import app.prefs.UserSettings;
import kotlin.jvm.functions.Function0;

/**
 * Reads a stored millisecond setting each time it is invoked and wraps it as an o5.a_2 value.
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
                int i = o5.a_2.n;
                // The stored value is cast to Number and cut to int, so a fractional or larger
                // value loses its extra part before conversion.
                long convert = o5.e_2.p(((Number) preferences.getPreferenceValue(UserSettings.primaryDurationMs)).intValue(), o5.c_2.MILLISECONDS);
                return new o5.a_2(convert);
            // Any classId other than 0 reads secondaryDurationMs.
            default:
                int i2 = o5.a_2.n;
                long convert2 = o5.e_2.p(((Number) preferences.getPreferenceValue(UserSettings.secondaryDurationMs)).intValue(), o5.c_2.MILLISECONDS);
                return new o5.a_2(convert2);
        }
    }
}
