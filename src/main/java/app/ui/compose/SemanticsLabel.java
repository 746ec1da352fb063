/*
 * Function1 that writes the stored label as the content description on a semantics receiver. Mode
 * 1 sets only the description; mode 0 and every other mode also set role 5.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import semantics.SemanticsProperties;
import semantics.SemanticsReceiver;

public final class SemanticsLabel implements Function1 {
    public final int mode;
    public final String label;

    public SemanticsLabel(String str, int mode) {
        this.mode = mode;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                // Mode 0 checks the receiver for null first; the default branch makes the same two
                // writes without that check.
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                String str = this.label;
                SemanticsProperties.setContentDescription(semantics, str);
                SemanticsProperties.setRole(semantics, 5);
                return Unit.INSTANCE;
            case 1:
                SemanticsReceiver semantics2 = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                // No role is written in this mode.
                SemanticsProperties.setContentDescription(semantics2, this.label);
                return Unit.INSTANCE;
            default:
                SemanticsReceiver semantics3 = (SemanticsReceiver) obj;
                String str2 = this.label;
                SemanticsProperties.setContentDescription(semantics3, str2);
                SemanticsProperties.setRole(semantics3, 5);
                return Unit.INSTANCE;
        }
    }
}
