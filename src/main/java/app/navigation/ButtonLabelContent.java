/*
 * Button content that resolves the string resource in labelRes and draws it through
 * NavigationComponents.drawLabel. NavigationBarContent builds one for each navigation text button,
 * using the label id paired with that button's destination.
 */
package app.navigation;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonLabelContent implements Function3 {
    public final int labelRes;

    public ButtonLabelContent(int labelRes) {
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        int iIntValue = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        // With flags 16 (bit 4 set, bit 0 clear) the first argument is false and the composer may
        // skip to the group end. Flags 0 or 17 run the body.
        if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
            NavigationComponents.drawLabel(StringResources_androidKt.stringResource(labelRes, composer, 0), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
