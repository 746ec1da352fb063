package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier calls of hand-written layout nodes. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** materializeModifier: the composed parts of the modifier resolved in this composition. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
