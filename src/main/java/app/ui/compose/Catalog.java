package app.ui.compose;

import app.serial.Density;
import app.state.FontWeight;
import units.TextUnits;

public abstract class Catalog {
    public static final Density defaultTextStyle = new Density(0, 0, (FontWeight) null, FontSets.primaryFontFamily, 0, 0, 0, 16777183);
    /**
     * Set in the static block after defaultTextStyle. Both styles read their font families from
     * FontSets.
     */
    public static final Density displayTextStyle;

    static {
        // 0.1 packed together with the unit type bits 8589934592L
        displayTextStyle = new Density(0, 0, FontWeight.DISPLAY, FontSets.secondaryFontFamily, TextUnits.pack(8589934592L, 0.1f), 0, 0, 16777051);
    }
}
