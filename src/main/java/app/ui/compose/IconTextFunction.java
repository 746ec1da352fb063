/*
 * Restartable composable body that calls vectorIcon again with the stored icon, text, modifier and
 * color. It reuses the changed and default bits captured when the call was first made.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import app.dispatch2.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier;
import vector.VectorIcon;
import widgets.ConstraintUtils;

public final class IconTextFunction implements Function2 {
    public final long color;
    public final int changedBits;
    public final int defaultBits;
    public final VectorIcon icon;
    public final Modifier style;
    public final String text;

    public IconTextFunction(VectorIcon icon, String str, Modifier modifier, long color, int changedBits, int defaultBits) {
        this.icon = icon;
        this.text = str;
        this.style = modifier;
        this.color = color;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored changed bits before updateChangedFlags, while the default
        // bits are passed through as stored. The int handed in with the composer is ignored.
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        int defaultBits = this.defaultBits;
        ConstraintUtils.vectorIcon(this.icon, this.text, this.style, this.color, composer, changed, defaultBits);
        return Unit.INSTANCE;
    }
}
