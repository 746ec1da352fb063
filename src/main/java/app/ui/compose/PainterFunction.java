/*
 * Restartable composable body that calls painterIcon again with the stored painter, content
 * description, modifier and color, plus the captured changed bits.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import app.dispatch2.ComposerUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import painting.IconPainter;
import ui.Modifier;
import widgets.ConstraintUtils;

public final class PainterFunction implements Function2 {
    public final long color;
    public final int changedBits;
    public final String contentDescription;
    public final IconPainter painter;
    public final Modifier style;

    public PainterFunction(IconPainter painter, String str, Modifier modifier, long color, int changedBits) {
        this.painter = painter;
        this.contentDescription = str;
        this.style = modifier;
        this.color = color;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored changed bits before updateChangedFlags. The int handed in
        // with the composer is read and ignored.
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        long color = this.color;
        ConstraintUtils.painterIcon(this.painter, this.contentDescription, this.style, color, composer, changed);
        return Unit.INSTANCE;
    }
}
