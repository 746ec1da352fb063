package app.ui.modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier steps of the hand-emitted layouts. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** modifier with its composed elements resolved in composer. */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
