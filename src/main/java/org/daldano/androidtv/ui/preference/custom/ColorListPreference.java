package org.daldano.androidtv.ui.preference.custom;

import android.content.Context;

import androidx.preference.DialogPreference;

import java.util.List;

import kotlin.Pair;

import graphics.ColorBits;

import preference.ColorPrefBinding;

/**
 * A colour choice: colors (each a Compose Color and its label) shown by ColorListDialogFragment;
 * its summary is the label of the colour that binding reads.
 */
public final class ColorListPreference extends DialogPreference {
    public final List<Pair> colors;
    public final ColorPrefBinding binding;

    public ColorListPreference(Context context, List<Pair> colors, ColorPrefBinding binding) {
        super(context, null);
        this.colors = colors;
        this.binding = binding;
        updateSummary();
    }

    /** Stores color (a Compose Color) and shows its label. */
    public final void pick(Object color) {
        if (callChangeListener(color)) {
            binding.setter.invoke(color);
            updateSummary();
        }
    }

    private void updateSummary() {
        int current = ColorBits.toArgb(ColorBits.unbox(binding.value.invoke()));
        for (Pair entry : colors) {
            if (ColorBits.toArgb(ColorBits.unbox(entry.getFirst())) == current) {
                setSummary((String) entry.getSecond());
            }
        }
    }
}
