package ui.compose;

import androidx.compose.runtime.Composer;

/** Stand-in for tv-material3's button color defaults (not served), from the material3 theme. */
public final class NavItemColorsDefaults {
    private NavItemColorsDefaults() {
    }

    /** The given colours; bit n of defaults takes the theme's default for the n-th colour instead. */
    public static NavItemColors colors(long container, long content, long focusedContainer, long focusedContent, long disabledContainer, long disabledContent, Composer composer, int defaults) {
        long[] theme = NavItems.themeDefaults(composer, 0);
        long[] given = {container, content, focusedContainer, focusedContent, disabledContainer, disabledContent};
        long[] c = new long[6];
        for (int i = 0; i < 6; i++) {
            c[i] = (defaults & (1 << i)) != 0 ? theme[i] : given[i];
        }
        return new NavItemColors(c[0], c[1], c[2], c[3], c[4], c[5]);
    }
}
