/*
 * Immutable value holding seventeen packed color longs for the app theme, with most roles paired
 * with an "on" color and popover standing alone. withButton copies every field except button.
 * equals compares each field through ColorValue.areEqual, hashCode folds them in constructor
 * order, and toString lists each one by name. All three must be extended together when a field is
 * added.
 */
package app.ui.compose;

import graphics.ColorValue;
import app.fonts.DataStringUtils;

public final class ColorScheme {
    public final long background;
    public final long button;
    public final long buttonActive;
    public final long buttonDisabled;
    public final long buttonFocused;
    public final long input;
    public final long inputFocused;
    public final long onBackground;
    public final long onButton;
    public final long onButtonActive;
    public final long onButtonDisabled;
    public final long onButtonFocused;
    public final long onInput;
    public final long onInputFocused;
    public final long onRecording;
    public final long popover;
    public final long recording;

    /**
     * Parameter order differs from field declaration order: each role comes before its "on" color,
     * from background through recording, with popover last. Every parameter is a long, so callers
     * must follow this order, because a swapped argument still compiles.
     */
    public ColorScheme(long background, long onBackground, long button, long onButton, long buttonFocused, long onButtonFocused, long buttonDisabled, long onButtonDisabled, long buttonActive, long onButtonActive, long input, long onInput, long inputFocused, long onInputFocused, long recording, long onRecording, long popover) {
        this.background = background;
        this.onBackground = onBackground;
        this.button = button;
        this.onButton = onButton;
        this.buttonFocused = buttonFocused;
        this.onButtonFocused = onButtonFocused;
        this.buttonDisabled = buttonDisabled;
        this.onButtonDisabled = onButtonDisabled;
        this.buttonActive = buttonActive;
        this.onButtonActive = onButtonActive;
        this.input = input;
        this.onInput = onInput;
        this.inputFocused = inputFocused;
        this.onInputFocused = onInputFocused;
        this.recording = recording;
        this.onRecording = onRecording;
        this.popover = popover;
    }

    /**
     * Returns a new scheme with only the button color replaced, so one role can vary while the
     * rest of the scheme stays the same.
     */
    public static ColorScheme withButton(ColorScheme colorScheme, long button) {
        return new ColorScheme(colorScheme.background, colorScheme.onBackground, button, colorScheme.onButton, colorScheme.buttonFocused, colorScheme.onButtonFocused, colorScheme.buttonDisabled, colorScheme.onButtonDisabled, colorScheme.buttonActive, colorScheme.onButtonActive, colorScheme.input, colorScheme.onInput, colorScheme.inputFocused, colorScheme.onInputFocused, colorScheme.recording, colorScheme.onRecording, colorScheme.popover);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorScheme)) {
            return false;
        }
        ColorScheme colorScheme = (ColorScheme) obj;
        // Fields are compared in constructor order, and the first mismatch short-circuits to
        // false.
        if (ColorValue.areEqual(this.background, colorScheme.background) && ColorValue.areEqual(this.onBackground, colorScheme.onBackground) && ColorValue.areEqual(this.button, colorScheme.button) && ColorValue.areEqual(this.onButton, colorScheme.onButton) && ColorValue.areEqual(this.buttonFocused, colorScheme.buttonFocused) && ColorValue.areEqual(this.onButtonFocused, colorScheme.onButtonFocused) && ColorValue.areEqual(this.buttonDisabled, colorScheme.buttonDisabled) && ColorValue.areEqual(this.onButtonDisabled, colorScheme.onButtonDisabled) && ColorValue.areEqual(this.buttonActive, colorScheme.buttonActive) && ColorValue.areEqual(this.onButtonActive, colorScheme.onButtonActive) && ColorValue.areEqual(this.input, colorScheme.input) && ColorValue.areEqual(this.onInput, colorScheme.onInput) && ColorValue.areEqual(this.inputFocused, colorScheme.inputFocused) && ColorValue.areEqual(this.onInputFocused, colorScheme.onInputFocused) && ColorValue.areEqual(this.recording, colorScheme.recording) && ColorValue.areEqual(this.onRecording, colorScheme.onRecording) && ColorValue.areEqual(this.popover, colorScheme.popover)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int companion = ColorValue.companion;
        // Starts from background's hash times 31. Each mixHash call then takes the running value,
        // 31 and the next field, and popover's hash is added last. The field order matches equals,
        // so equal schemes hash alike.
        return Long.hashCode(this.popover) + DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(DataStringUtils.mixHash(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.button), 31, this.onButton), 31, this.buttonFocused), 31, this.onButtonFocused), 31, this.buttonDisabled), 31, this.onButtonDisabled), 31, this.buttonActive), 31, this.onButtonActive), 31, this.input), 31, this.onInput), 31, this.inputFocused), 31, this.onInputFocused), 31, this.recording), 31, this.onRecording);
    }

    @Override
    public final String toString() {
        // Each appendColor call writes one color followed by the label of the next field. The
        // final popover value and the closing parenthesis are therefore appended directly.
        StringBuilder sb2 = new StringBuilder("ColorScheme(background=");
        DataStringUtils.appendColor(this.background, ", onBackground=", sb2);
        DataStringUtils.appendColor(this.onBackground, ", button=", sb2);
        DataStringUtils.appendColor(this.button, ", onButton=", sb2);
        DataStringUtils.appendColor(this.onButton, ", buttonFocused=", sb2);
        DataStringUtils.appendColor(this.buttonFocused, ", onButtonFocused=", sb2);
        DataStringUtils.appendColor(this.onButtonFocused, ", buttonDisabled=", sb2);
        DataStringUtils.appendColor(this.buttonDisabled, ", onButtonDisabled=", sb2);
        DataStringUtils.appendColor(this.onButtonDisabled, ", buttonActive=", sb2);
        DataStringUtils.appendColor(this.buttonActive, ", onButtonActive=", sb2);
        DataStringUtils.appendColor(this.onButtonActive, ", input=", sb2);
        DataStringUtils.appendColor(this.input, ", onInput=", sb2);
        DataStringUtils.appendColor(this.onInput, ", inputFocused=", sb2);
        DataStringUtils.appendColor(this.inputFocused, ", onInputFocused=", sb2);
        DataStringUtils.appendColor(this.onInputFocused, ", recording=", sb2);
        DataStringUtils.appendColor(this.recording, ", onRecording=", sb2);
        DataStringUtils.appendColor(this.onRecording, ", popover=", sb2);
        return sb2.append((Object) ColorValue.asString(this.popover)).append(')').toString();
    }
}
