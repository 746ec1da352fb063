/*
 * Formats a millisecond count as whole seconds, with zero shown as a fixed string resource.
 */
package app.theme;

import formatter.ValueFormatter;

public final class DurationFormatter extends ValueFormatter {
    public final ThemeSettings settings;

    public DurationFormatter(ThemeSettings themeSettings) {
        this.settings = themeSettings;
    }

    @Override
    public final String format(int i) {
        if (i == 0) {
            String string = this.settings.getString(2131886750);
            return string;
        }
        // Integer division truncates toward zero: 2500 gives 2s and 999 gives 0s.
        return (i / 1000) + "s";
    }
}
