/*
 * Restartable composable body that draws the stored long with the stored modifier through
 * CoroutineScopes.draw.
 */
package app.ui.compose;

import app.dispatch2.Composer;
import app.dispatch2.ComposerUtils;
import components.CoroutineScopes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.Modifier;

public final class StyleValueFunction implements Function2 {
    public final long value;
    public final Modifier style;

    /**
     * The mask argument is not kept.
     */
    public StyleValueFunction(long value, Modifier modifier, int mask) {
        this.value = value;
        this.style = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags are always updateChangedFlags(1) and do not depend on anything
        // captured at construction.
        int changed = ComposerUtils.updateChangedFlags(1);
        long value = this.value;
        Modifier modifier = this.style;
        CoroutineScopes.draw(value, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
