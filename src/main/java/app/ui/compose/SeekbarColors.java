/*
 * Value holding four packed colors for a seekbar (background, buffer, progress and knob),
 * compared, hashed and printed field by field.
 */
package app.ui.compose;

import graphics.ColorValue;
import app.fonts.DataStringUtils;

public final class SeekbarColors {
    public final long backgroundColor;
    public final long bufferColor;
    public final long knobColor;
    public final long progressColor;

    /**
     * The order is background, buffer, progress, knob. All four are longs, so a swapped argument
     * still compiles.
     */
    public SeekbarColors(long backgroundColor, long bufferColor, long progressColor, long knobColor) {
        this.backgroundColor = backgroundColor;
        this.bufferColor = bufferColor;
        this.progressColor = progressColor;
        this.knobColor = knobColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekbarColors)) {
            return false;
        }
        SeekbarColors seekbarColors = (SeekbarColors) obj;
        // Compares each field through ColorValue.areEqual in constructor order and stops at the
        // first mismatch.
        if (ColorValue.areEqual(this.backgroundColor, seekbarColors.backgroundColor) && ColorValue.areEqual(this.bufferColor, seekbarColors.bufferColor) && ColorValue.areEqual(this.progressColor, seekbarColors.progressColor) && ColorValue.areEqual(this.knobColor, seekbarColors.knobColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int companion = ColorValue.companion;
        // Starts from backgroundColor's hash times 31, mixes in buffer and progress, and then adds
        // knobColor's hash, following the field order that equals uses.
        return Long.hashCode(this.knobColor) + DataStringUtils.mixHash(DataStringUtils.mixHash(Long.hashCode(this.backgroundColor) * 31, 31, this.bufferColor), 31, this.progressColor);
    }

    @Override
    public final String toString() {
        // Each appendColor call writes one color followed by the next field's label, so the knob
        // color and the closing parenthesis are appended directly.
        StringBuilder sb2 = new StringBuilder("SeekbarColors(backgroundColor=");
        DataStringUtils.appendColor(this.backgroundColor, ", bufferColor=", sb2);
        DataStringUtils.appendColor(this.bufferColor, ", progressColor=", sb2);
        DataStringUtils.appendColor(this.progressColor, ", knobColor=", sb2);
        return sb2.append((Object) ColorValue.asString(this.knobColor)).append(')').toString();
    }
}
