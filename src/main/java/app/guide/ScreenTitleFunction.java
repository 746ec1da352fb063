/*
 * Compose restart lambda that repeats TrackSelectionUi.textButton with its captured label, click
 * callback, modifier and enabled flag. Two ints travel with it: callback holds the changed flags,
 * refreshed through updateChangedFlags with bit 0 set, and result is passed on unchanged as the
 * final argument.
 */
package app.guide;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenTitleFunction implements Function2 {
    public final String text;
    public final Function0 hook;
    public final Modifier target;
    public final int callback;
    public final boolean condition;
    public final int result;

    /**
     * The first int becomes the changed flags, stored in callback, and the second becomes the
     * trailing argument, stored in result.
     */
    public ScreenTitleFunction(
            String str,
            Function0 keyValue,
            Modifier modifier,
            boolean enabled,
            int i,
            int i2) {
        this.text = str;
        this.hook = keyValue;
        this.target = modifier;
        this.condition = enabled;
        this.callback = i;
        this.result = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.callback | 1);
        String str = this.text;
        Function0 keyValue = this.hook;
        Modifier target = this.target;
        TrackSelectionUi.textButton(
                str, keyValue, target, this.condition, composer, i, this.result);
        return Unit.INSTANCE;
    }

}
