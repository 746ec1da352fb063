/*
 * Builds the app's two shared text styles once at class load. The default style uses the primary
 * font family; the display style uses the secondary family with normal weight and a packed
 * text-unit value.
 */
package app.ui.compose;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Catalog {
    public static final TextStyle defaultTextStyle = ComposeCalls.textStyle(0, 0, (FontWeight) null, FontSets.primaryFontFamily, 0, 0, 0, 16777183);
    public static final TextStyle displayTextStyle;

    static {
        // 0.1 packed together with the unit type bits 8589934592L
        displayTextStyle = ComposeCalls.textStyle(0, 0, FontWeight.Companion.getNormal(), FontSets.secondaryFontFamily, TextUnitKt.pack(8589934592L, 0.1f), 0, 0, 16777051);
    }
}
